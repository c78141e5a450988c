import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MyFrameClosure6 implements ActionListener {

  private final MyFrame frame;

  MyFrameClosure6(MyFrame frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    this.frame.exportButton_actionPerformed(e);
  }
}
