/*
 * Runs an applet that reads three triangle side lengths from text fields and hands them to a
 * tricalcCanvas. It shows four values read back from canvas fields, under the labels altitude,
 * median length, incircle radius and circumcircle radius. Mouse events go to a DraggableHandleList
 * shared with the canvas, and a handled drag rereads the fields, recomputes and refreshes the
 * labels. A Go action starts a thread that recomputes and repaints every 200 ms until Stop or
 * stop() clears runner. The control flow matches tri3s; only the set of outputs differs.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class tricalc
      extends Applet implements Runnable {

   DraggableHandleList UIhandles;
   private Thread runner;
   int direction=1;
   Button animbutton;
   RealTextField UIa;
   RealTextField UIb;
   RealTextField UIc;
   RealLabel UIBD;
   RealLabel UIBE;
   RealLabel UIrin;
   RealLabel UIrout;
   tricalcCanvas UICanvas;
   Panel UIPanel;
   public void start() {    
   }
   /**
    * Runs when the applet is stopped; clearing runner also lets a run() loop exit at its next
    * check.
    */
   public void stop() {
      if (runner != null && runner.isAlive()) {
         runner.stop();
      }
      runner=null;

   }
   /**
    * DoIncrement does not reread the fields, so the animation recomputes from whatever sides the
    * canvas already holds.
    */
   public void run() {
      while (this.runner != null) {
         DoIncrement();
         UICanvas.repaint();
         try {Thread.sleep(200);} catch (InterruptedException ie) { }
      }
   }
   public boolean mouseDown(Event evt, int x, int y) {
      if (UIhandles.OnMouseDown(x,y)) {
         UICanvas.repaint();
      }
      return true;
   }
   public boolean mouseUp(Event evt, int x, int y) {
      if (UIhandles.OnMouseUp(x,y)) {
         UICanvas.repaint();
      }
      return true;
   }
   public boolean mouseDrag(Event evt, int x, int y) {
      if (UIhandles.OnMouseDrag(x,y)) {
         UpdateInputs();
         UICanvas.ComputeGeometry();
         UICanvas.repaint();
         UpdateOutputs();
      }
      return true;
   }
   public void init() {
      this.resize(400, 400);
      UICanvas = new tricalcCanvas();
      UIhandles = new DraggableHandleList();
      UICanvas.handles = UIhandles;
      this.setLayout(new BorderLayout());
      this.add("Center", UICanvas);
     UIPanel = new Panel();
     // Seven rows of label and field pairs: three side inputs and four outputs.
     UIPanel.setLayout(new GridLayout(7,2));
   UIa = new RealTextField(UICanvas.a);
   UIPanel.add(new Label("side BC"));
   UIPanel.add(UIa);
   UIb = new RealTextField(UICanvas.b);
   UIPanel.add(new Label("side AC"));
   UIPanel.add(UIb);
   UIc = new RealTextField(UICanvas.c);
   UIPanel.add(new Label("side AB"));
   UIPanel.add(UIc);
   UIBD = new RealLabel(UICanvas.BD);
   UIPanel.add(new Label("Altitude (BD)"));
   UIPanel.add(UIBD);
   UIBE = new RealLabel(UICanvas.BE);
   UIPanel.add(new Label("Median length (BE)"));
   UIPanel.add(UIBE);
   UIrin = new RealLabel(UICanvas.rin);
   UIPanel.add(new Label("Incircle Radius"));
   UIPanel.add(UIrin);
   UIrout = new RealLabel(UICanvas.rout);
   UIPanel.add(new Label("Circumcircle Radius"));
   UIPanel.add(UIrout);
     this.add("South", UIPanel);
   }
   public boolean action(Event evt, Object arg) {
      if (arg.equals("Go")) {
         if (this.runner==null) {        
            this.runner = new Thread(this);
            this.runner.start();
         }
         animbutton.setLabel("Stop");
      }
      else if (arg.equals("Stop")) {
         if (this.runner != null && this.runner.isAlive()) {
            this.runner.stop();
         }
         this.runner=null;
         animbutton.setLabel("Go");
      }
      DoUpdate();
      return true;
   }   
   public boolean handleEvent(Event evt) {
      // Closing the window ends the whole JVM, not only the applet.
      if (evt.id == Event.WINDOW_DESTROY) {
         System.exit(0);        
      }
      else if ((evt.id == Event.SCROLL_ABSOLUTE) ||
         (evt.id == Event.SCROLL_LINE_DOWN) ||
         (evt.id == Event.SCROLL_LINE_UP) ||
         (evt.id == Event.SCROLL_PAGE_DOWN) ||
         (evt.id == Event.SCROLL_PAGE_UP)) {
         DoUpdate();
         return true;
      }
      return super.handleEvent(evt);     
   }   
   /**
    * Runs inputs first, then geometry, then a refit of the bounds to the new shape, then outputs,
    * so the labels show values computed from the current sides.
    */
   void DoUpdate() {
      UpdateInputs();
      UICanvas.ComputeGeometry();
      UICanvas.ResetBounds();
      UICanvas.repaint();
      UpdateOutputs();
   }
   void DoIncrement() {
      UICanvas.ComputeGeometry();
      UICanvas.repaint();
   }
   public void UpdateInputs() {
      UICanvas.a = UIa.GetValue();                  
      UICanvas.b = UIb.GetValue();                  
      UICanvas.c = UIc.GetValue();                  
   }
   /**
    * Reads the four values from canvas fields, which is why each path that calls it runs
    * ComputeGeometry first.
    */
   public void UpdateOutputs() {
      UIBD.SetValue(UICanvas.BD);
      UIBE.SetValue(UICanvas.BE);
      UIrin.SetValue(UICanvas.rin);
      UIrout.SetValue(UICanvas.rout);
   }   
}
