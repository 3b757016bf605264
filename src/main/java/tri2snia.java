/*
 * An applet for the case where side AC, the equal sides AB and AD, and angle ACB are given, which
 * yields two triangles, ABC and ADC, sharing side AC. UpdateInputs feeds b, c and ACB from the
 * text fields into the canvas. ComputeGeometry places B and D and solves both triangles, and
 * UpdateOutputs copies BC, CD and four angles into read-only labels. Drags, button actions and
 * scroll events all follow this read, compute, write order, but only actions and scrolls refit the
 * view. While the thread runs, the canvas is recomputed and repainted every 200 ms.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class tri2snia extends Applet implements Runnable
{

   public void start()
   {
   }

   public void stop()
   {
      // Setting runner to null also ends the loop in run, because run checks the field before each
      // pass.
      if (runner != null && runner.isAlive())
         runner.stop();
      runner = null;
   }

   private Thread runner;

   public void run()
   {
      // The loop ends once stop or the Stop action sets runner to null.
      while (runner != null)
      {
         DoIncrement();
         UICanvas.repaint();
         try	{			Thread.sleep(200);		}				catch (InterruptedException e)	{		}
      }
   }

   DraggableHandleList UIhandles;

   public boolean mouseDown(Event evt, int x, int y) 
   {
      // The canvas is repainted only when the handle list reports that the press changed
      // something.
      if (UIhandles.OnMouseDown(x, y))
         UICanvas.repaint();
      return true;
   }

   public boolean mouseUp(Event evt, int x, int y) 
   {
      if (UIhandles.OnMouseUp(x, y))
         UICanvas.repaint();
      return true;
   }
		
   public boolean mouseDrag(Event evt, int x, int y) 
   {
      if (UIhandles.OnMouseDrag(x, y))
      {
           // Inputs must be read before ComputeGeometry and outputs written after it, or the
           // labels would lag one step behind the handles.
           UpdateInputs();
           UICanvas.ComputeGeometry();
           UICanvas.repaint();
           UpdateOutputs();
      }
      return true;
   }
		
   int direction = 1;
   Button animbutton;
   tri2sniaCanvas UICanvas;
   Panel UIPanel;
   RealTextField UIb;
   RealTextField UIc;
   RealTextField UIACB;
   RealLabel UIABC;
   RealLabel UIBC;
   RealLabel UIBAC;
   RealLabel UICD;
   RealLabel UIADC;
   RealLabel UICAD;
  public void init()
   {
      this.resize(400, 400);
      UICanvas = new tri2sniaCanvas();
      UIhandles = new DraggableHandleList();
      UICanvas.handles = UIhandles;
      setLayout(new BorderLayout());
      add("Center", UICanvas);
      UIPanel = new Panel();
      // The nine rows hold nine label and value pairs: three editable inputs followed by six
      // read-only results.
      UIPanel.setLayout(new GridLayout(9,2));
      UIb = new RealTextField(UICanvas.b);
      UIPanel.add(new Label("side AC"));
      UIPanel.add(UIb);
      UIc = new RealTextField(UICanvas.c);
      UIPanel.add(new Label("sides AB and AD"));
      UIPanel.add(UIc);
      UIACB = new RealTextField(UICanvas.ACB);
      UIPanel.add(new Label("angle ACB"));
      UIPanel.add(UIACB);
      UIBC = new RealLabel(UICanvas.BC);
      UIPanel.add(new Label("side BC"));
      UIPanel.add(UIBC);
      UIABC = new RealLabel(UICanvas.ABC);
      UIPanel.add(new Label("angle ABC"));
      UIPanel.add(UIABC);
      UIBAC = new RealLabel(UICanvas.BAC);
      UIPanel.add(new Label("angle BAC"));
      UIPanel.add(UIBAC);
      UICD = new RealLabel(UICanvas.CD);
      UIPanel.add(new Label("side CD"));
      UIPanel.add(UICD);
      UIADC = new RealLabel(UICanvas.ADC);
      UIPanel.add(new Label("angle ADC"));
      UIPanel.add(UIADC);
      UICAD = new RealLabel(UICanvas.CAD);
      UIPanel.add(new Label("angle CAD"));
      UIPanel.add(UICAD);
      add("South", UIPanel);
   }

   /**
    * Every action event ends in DoUpdate, whatever its argument, so events other than Go and Stop
    * also re-solve the triangles.
    */
   public boolean action(Event evt, Object arg)
   {
      if (arg.equals("Go"))
      {
         // A second Go while the thread is already running does not start another thread.
         if (runner == null)
         {
            runner = new Thread(this);
            runner.start();
         }
         animbutton.setLabel("Stop");
      }
      else if (arg.equals("Stop"))
      {
         if (runner != null && runner.isAlive())
            runner.stop();
         runner = null;
         animbutton.setLabel("Go");
      }
      DoUpdate();
      return true;
   }

   public boolean handleEvent(Event evt)
   {
      if (evt.id == Event.WINDOW_DESTROY)
      {
         System.exit(0);
      }
      else if (evt.id == Event.SCROLL_ABSOLUTE
         || evt.id == Event.SCROLL_LINE_DOWN 
         || evt.id == Event.SCROLL_LINE_UP 
         || evt.id == Event.SCROLL_PAGE_DOWN 
         || evt.id == Event.SCROLL_PAGE_UP)
      {
         DoUpdate();
         return true;
      }
      return super.handleEvent(evt);
   }

   void DoUpdate()
   {
      // Unlike the drag path, this calls ResetBounds so the view fits the moved vertices,
      // including D.
      UpdateInputs();
      UICanvas.ComputeGeometry();
      UICanvas.ResetBounds();
      UICanvas.repaint();
      UpdateOutputs();
   }

   void DoIncrement()
   {
      // The canvas is recomputed from its current fields only; the text fields are not read here.
      UICanvas.ComputeGeometry();
      UICanvas.repaint();
   }
  public void UpdateInputs()
   {
      // c sets both AB and AD, because the canvas puts B and D at the same distance from A. ACB is
      // read in degrees.
      UICanvas.b = UIb.GetValue();
      UICanvas.c = UIc.GetValue();
      UICanvas.ACB = UIACB.GetValue();
   }
  public void UpdateOutputs()
   {
      // BC and ABC describe triangle ABC, while CD, ADC and CAD describe triangle ADC.
      UIBC.SetValue(UICanvas.BC);
      UIABC.SetValue(UICanvas.ABC);
      UIBAC.SetValue(UICanvas.BAC);
      UICD.SetValue(UICanvas.CD);
      UIADC.SetValue(UICanvas.ADC);
      UICAD.SetValue(UICanvas.CAD);
   }

}
