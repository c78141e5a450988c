import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MyFrameClosure7 implements ActionListener {

  private final MyFrame frame;

  MyFrameClosure7(MyFrame frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    this.frame.saveButton_actionPerformed(e);
  }
}
