import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MyFrameClosure3 implements ActionListener {

  private final MyFrame frame;

  MyFrameClosure3(MyFrame frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    this.frame.loadButton_actionPerformed(e);
  }
}
