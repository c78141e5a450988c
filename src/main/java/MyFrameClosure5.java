import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MyFrameClosure5 implements ActionListener {

  private final MyFrame frame;

  MyFrameClosure5(MyFrame frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    this.frame.generateButton_actionPerformed(e);
  }
}
