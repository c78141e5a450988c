import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MyFrameClosure implements ActionListener {

  private final MyFrame frame;

  MyFrameClosure(MyFrame frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    this.frame.jMenuFileExit_actionPerformed(e);
  }
}
