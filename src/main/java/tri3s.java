/*
 * Runs an applet that draws a triangle from three side lengths typed into fields and shows its
 * three angles in labels below the drawing. Data flows from the RealTextField fields into the
 * canvas's a, b and c; the canvas recomputes its vertices and angles, and the angles are copied
 * back into the RealLabel outputs. Mouse events go first to a DraggableHandleList that the canvas
 * also draws, and a drag it reports as handled runs that same pass. A Go action starts a thread
 * that recomputes and repaints on a fixed period.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class tri3s
      extends Applet implements Runnable {

   DraggableHandleList UIhandles;
   RealLabel UIABC;
   RealLabel UIBAC;
   RealLabel UIBCA;   
   RealTextField UIc;
   Panel UIPanel;
   RealTextField UIb;
   RealTextField UIa;   
   tri3sCanvas UICanvas;
   /**
    * Animation thread; run() loops only while this field is non-null, so setting it to null is
    * what ends the loop.
    */
   private Thread runner;
   int direction=1;
   public void start() {    
   }
   public void stop() {
      if (runner != null && runner.isAlive()) {
         runner.stop();
      }
      runner=null;

   }
   public void run() {
      while (this.runner != null) {
         DoIncrement();
         UICanvas.repaint();
         // A 200 ms pause gives about five recomputes and repaints per second.
         try {Thread.sleep(200);} catch (InterruptedException ie) { }
      }
   }
   Button animbutton;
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
         // The fields are read before recomputing so the geometry matches the current text; bounds
         // are not reset here, so the view mapping stays fixed while dragging.
         UpdateInputs();
         UICanvas.ComputeGeometry();
         UICanvas.repaint();
         UpdateOutputs();
      }
      return true;
   }
   public void init() {
      this.resize(400, 400);
      UICanvas = new tri3sCanvas();
      UIhandles = new DraggableHandleList();
      // The canvas uses this same list in paint and ResetBounds, so it has to be set before the
      // canvas is first painted.
      UICanvas.handles = UIhandles;
      this.setLayout(new BorderLayout());
      this.add("Center", UICanvas);
     UIPanel = new Panel();
     UIPanel.setLayout(new GridLayout(6,2));
   UIa = new RealTextField(UICanvas.a);
   UIPanel.add(new Label("side BC"));
   UIPanel.add(UIa);
   UIb = new RealTextField(UICanvas.b);
   UIPanel.add(new Label("side AC"));
   UIPanel.add(UIb);
   UIc = new RealTextField(UICanvas.c);
   UIPanel.add(new Label("side AB"));
   UIPanel.add(UIc);
   UIABC = new RealLabel(UICanvas.ABC);
   UIPanel.add(new Label("angle ABC"));
   UIPanel.add(UIABC);
   UIBAC = new RealLabel(UICanvas.BAC);
   UIPanel.add(new Label("angle BAC"));
   UIPanel.add(UIBAC);
   UIBCA = new RealLabel(UICanvas.BCA);
   UIPanel.add(new Label("angle BCA"));
   UIPanel.add(UIBCA);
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
      // Every action event reaches this call, not only Go and Stop.
      DoUpdate();
      return true;
   }   
   public boolean handleEvent(Event evt) {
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
    * The order matters: inputs are copied before recomputing, bounds are refit to the new
    * vertices, and the labels are updated last so they show the new angles.
    */
   void DoUpdate() {
      UpdateInputs();
      UICanvas.ComputeGeometry();
      UICanvas.ResetBounds();
      UICanvas.repaint();
      UpdateOutputs();
   }
   /**
    * Recomputes from the sides the canvas already holds, without rereading the fields or refitting
    * the bounds.
    */
   void DoIncrement() {
      UICanvas.ComputeGeometry();
      UICanvas.repaint();
   }
   public void UpdateInputs() {
      UICanvas.a = UIa.GetValue();                  
      UICanvas.b = UIb.GetValue();                  
      UICanvas.c = UIc.GetValue();                  
   }
   public void UpdateOutputs() {
      UIABC.SetValue(UICanvas.ABC);
      UIBAC.SetValue(UICanvas.BAC);
      UIBCA.SetValue(UICanvas.BCA);
   }   
}
