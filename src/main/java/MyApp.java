/**
 * Building the frame in the constructor leaves it visible and the program running.
 */
public class MyApp
{
  //Construct the application
  public MyApp()
  {
    MyFrame frame = new MyFrame();
    // Lays out the components before the frame appears.
    frame.validate();
    frame.setVisible(true);
  }
  //Main method
  public static void main(String[] args)
  {
    new MyApp();
  }
}
