import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MyFrameClosure4 implements ActionListener {

  private final MyFrame frame;

  MyFrameClosure4(MyFrame frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    this.frame.runButton_actionPerformed(e);
  }
}
