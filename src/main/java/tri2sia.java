/*
 * An applet that takes sides AC and AB and angle BAC from text fields, solves the triangle, and
 * shows side BC and the other two angles in read-only labels. UpdateInputs copies the field values
 * into the canvas. The canvas's ComputeGeometry turns them into vertex positions and derived
 * values, and UpdateOutputs copies those back to the labels. Button actions, scroll events and
 * handle drags all follow this read, compute, write order. Only actions and scrolls also call
 * ResetBounds, so the view stays fixed while a handle is dragged. While the thread runs, it
 * recomputes and repaints every 200 ms.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class tri2sia extends Applet implements Runnable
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
           // labels would show the previous triangle.
           UpdateInputs();
           UICanvas.ComputeGeometry();
           UICanvas.repaint();
           UpdateOutputs();
      }
      return true;
   }
		
   int direction = 1;
   Button animbutton;
   tri2siaCanvas UICanvas;
   Panel UIPanel;
   RealTextField UIb;
   RealTextField UIBAC;
   RealTextField UIc;
   RealLabel UIBCA;
   RealLabel UIABC;
   RealLabel UIa;
  public void init()
   {
      this.resize(400, 400);
      UICanvas = new tri2siaCanvas();
      UIhandles = new DraggableHandleList();
      UICanvas.handles = UIhandles;
      setLayout(new BorderLayout());
      add("Center", UICanvas);
      UIPanel = new Panel();
      UIPanel.setLayout(new GridLayout(6,2));
      UIb = new RealTextField(UICanvas.b);
      UIPanel.add(new Label("side AC"));
      UIPanel.add(UIb);
      UIc = new RealTextField(UICanvas.c);
      UIPanel.add(new Label("side AB"));
      UIPanel.add(UIc);
      UIBAC = new RealTextField(UICanvas.BAC);
      UIPanel.add(new Label("angle BAC"));
      UIPanel.add(UIBAC);
      UIa = new RealLabel(UICanvas.a);
      UIPanel.add(new Label("side BC"));
      UIPanel.add(UIa);
      UIABC = new RealLabel(UICanvas.ABC);
      UIPanel.add(new Label("angle ABC"));
      UIPanel.add(UIABC);
      UIBCA = new RealLabel(UICanvas.BCA);
      UIPanel.add(new Label("angle BCA"));
      UIPanel.add(UIBCA);
      add("South", UIPanel);
   }

   /**
    * Every action event ends in DoUpdate, whatever its argument, so even events other than Go and
    * Stop re-solve the triangle.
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
      UpdateInputs();
      UICanvas.ComputeGeometry();
      // Unlike the drag path, this refits the view to the new vertices before repainting.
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
      // BAC is read in degrees, and the canvas converts it to radians itself.
      UICanvas.b = UIb.GetValue();
      UICanvas.BAC = UIBAC.GetValue();
      UICanvas.c = UIc.GetValue();
   }
  public void UpdateOutputs()
   {
      UIBCA.SetValue(UICanvas.BCA);
      UIABC.SetValue(UICanvas.ABC);
      UIa.SetValue(UICanvas.a);
   }

}
