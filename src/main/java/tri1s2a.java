/*
 * Applet that solves a triangle from side AC and the angles at A and C. The text fields supply b
 * and the angles BAC and BCA in degrees. The canvas keeps A and the direction of AC fixed, places
 * C at distance b from A, and intersects the two angled sides to find B. The labels then show BC,
 * AB and angle ABC. Input is read only in DoUpdate, after an action or scroll event, because init
 * adds no handles to the list.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class tri1s2a extends Applet implements Runnable 
{
	DraggableHandleList UIhandles;
	
	/**
	 * Null means no animation; run exits once another method clears it.
	 */
	private Thread runner ;
	int direction = 1;
	Button animbutton;
	RealTextField UIb;
	RealTextField UIBAC;
	RealTextField UIBCA;
	RealLabel UIa;
	RealLabel UIc;
	RealLabel UIABC;
	tri1s2aCanvas UICanvas;
	Panel UIPanel;
	
	public void start()
	{ 
	}
	
	public void stop() 
	{
		if((runner != null) && (runner.isAlive()))
			runner.stop();
		runner = null;
	}

	/**
	 * Each tick recomputes from the canvas's stored inputs and does not reread the text fields.
	 */
	public void run() 
	{
		while (runner != null) {
			DoIncrement();
			UICanvas.repaint();
			try { Thread.sleep(200); } catch (InterruptedException e) {}
		}
		
	}
	
	 public boolean mouseDown(Event evt,int x,int y)
	  {
	  	if( UIhandles.OnMouseDown( x , y) )
		  	UICanvas.repaint();
		return true;
	   }
	
	
	  public boolean mouseUp(Event evt,int x,int y)
	  {
	  	if( UIhandles.OnMouseUp( x , y) )
		  	UICanvas.repaint();
		return true;
	   }
	  
	  public boolean mouseDrag(Event evt,int x,int y)
	  {
	  	// The list has no handles here, so this branch depends on OnMouseDrag reporting a change
	  	// for an empty list.
	  	if( UIhandles.OnMouseDrag( x, y ) )
		{
			UpdateInputs();
			UICanvas.ComputeGeometry();
			UICanvas.repaint();
			UpdateOutputs();
		}
		return true;
	  }
		
	public void init() 
	{
	
		resize(400,400);
		UICanvas = new tri1s2aCanvas();
		UIhandles = new DraggableHandleList();
		UICanvas.handles = UIhandles;
		
		setLayout( new BorderLayout() );
		add("Center",UICanvas);
		
		UIPanel = new Panel();
		UIPanel.setLayout(new GridLayout(6,2));
		
		// The starting values come from the canvas constructor: b = 11.8059, BAC = 45 and BCA =
		// 60.
		UIb = new RealTextField( UICanvas.b );
		UIPanel.add( new Label("side AC") );
		UIPanel.add( UIb );
		
		UIBAC = new RealTextField( UICanvas.BAC );
		UIPanel.add( new Label("angle BAC") );
		UIPanel.add( UIBAC );
		
		UIBCA = new RealTextField( UICanvas.BCA );
		UIPanel.add( new Label("angle BCA") );
		UIPanel.add( UIBCA );
		
		
		UIa = new RealLabel( UICanvas.a );
		UIPanel.add(new Label("side BC"));
		UIPanel.add(UIa);
		
		UIc = new RealLabel( UICanvas.c );
		UIPanel.add(new Label("side AB"));
		UIPanel.add(UIc);
		
		// The starting angle ABC is 75, which is 180 - 45 - 60. By the law of sines, BC =
		// 11.8059·sin45/sin75 ≈ 8.6425, matching the starting a.
		UIABC = new RealLabel( UICanvas.ABC );
		UIPanel.add( new Label("angle ABC") );
		UIPanel.add( UIABC );
		
		
		add("South",UIPanel);
	}

	
	public boolean action(Event evt, Object arg)
	{
		if( arg.equals("Go") )
		{ 
			if(runner == null)
			{
				runner = new Thread(this);
				runner.start(); 
			}
			animbutton.setLabel("Stop");
		}
		else if( arg.equals("Stop") )
		{
			if((runner != null) && (runner.isAlive()))
				runner.stop();
			runner = null;
			animbutton.setLabel("Go");
		}
		
			// Every action event rereads the fields, because typing into a field otherwise changes
			// nothing.
			DoUpdate();
		return true;
	}
	
	
	public boolean handleEvent(Event event )
	{
		
		if( event.id == Event.WINDOW_DESTROY )
			System.exit(0);

		else if( 
  		 (event.id == Event.SCROLL_ABSOLUTE ) ||
  		 (event.id == Event.SCROLL_LINE_DOWN)||
  		 (event.id == Event.SCROLL_LINE_UP  )||
		 (event.id == Event.SCROLL_PAGE_DOWN)||
  		 (event.id == Event.SCROLL_PAGE_UP  )
  		)
		{
 			DoUpdate();
  			return true;
    		}
    		return super.handleEvent(event);
 	}
	
	/**
	 * Read, recompute, refit and repaint, then show outputs; refitting matters because a larger b
	 * moves C and B off the current view.
	 */
	void DoUpdate() 
	{
		UpdateInputs();
		UICanvas.ComputeGeometry();
		UICanvas.ResetBounds();
  		UICanvas.repaint();
		
		UpdateOutputs();
	}	
	
	void DoIncrement()
	{	
		UICanvas.ComputeGeometry();
		UICanvas.repaint();
	}
	
	/** Update the geometry object with new inputs from the GUI */
	public void UpdateInputs() 
	{
			// Angles are kept in degrees here; the canvas converts them to radians when it
			// recomputes.
			UICanvas.b = UIb.GetValue();	
			UICanvas.BAC = UIBAC.GetValue();
			UICanvas.BCA = UIBCA.GetValue();
	}
	/** Update the GUI with new outputs from the Geometry object */
	public void UpdateOutputs()
	{ 
			UIa.SetValue(UICanvas.a);
			UIc.SetValue(UICanvas.c);
			UIABC.SetValue(UICanvas.ABC);
	}
	

	
}
