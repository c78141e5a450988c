import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MyFrameClosure2 implements ActionListener {
  
  private final MyFrame frame;

  MyFrameClosure2(MyFrame frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    this.frame.jMenuHelpAbout_actionPerformed(e);
  }
}
