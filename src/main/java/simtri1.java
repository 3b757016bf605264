/*
 * Applet showing triangle ABC with a free point F and the segment DE through F parallel to AB,
 * where D lies on AC and E on BC. Four draggable handles for A, B, C and F are built in init from
 * the canvas's starting coordinates and shared with the canvas through one DraggableHandleList. On
 * a drag, UpdateInputs copies the handle positions into the canvas, the canvas recomputes D, E and
 * the three ratios, and UpdateOutputs shows them in the bottom panel. Inputs must be copied before
 * recomputing, and outputs read only after it.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class simtri1 extends Applet implements Runnable 
{
	/**
	 * Also stored on the canvas in init, so the canvas draws the handles and ResetBounds can tell
	 * them the view mapping changed.
	 */
	DraggableHandleList UIhandles;
	
	/**
	 * Null means no animation; run loops only while this is non-null, so setting it to null ends
	 * the loop after the current sleep.
	 */
	private Thread runner ;
	int direction = 1;
	Button animbutton;
	DraggableHandle UIhandleA;
	DraggableHandle UIhandleB;
	DraggableHandle UIhandleC;
	DraggableHandle UIhandleF;
	RealLabel UIa;
	RealLabel UIb;
	RealLabel UIc;
	simtri1Canvas UICanvas;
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

	public void run() 
	{
		// Each 200 ms tick recomputes from whatever the canvas already holds; it does not read the
		// handles, so the picture changes only if a drag altered the inputs.
		while (runner != null) {
			DoIncrement();
			UICanvas.repaint();
			try { Thread.sleep(200); } catch (InterruptedException e) {}
		}
		
	}
	
	 public boolean mouseDown(Event evt,int x,int y)
	  {
	  	// Repaints only when the handle list reports a change, such as a handle being picked up.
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
	  	// Order matters: the canvas inputs are refreshed first, then geometry, then labels, so the
	  	// labels never show ratios from the previous position.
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
		// The canvas must exist before the handles, because each handle is seeded from its
		// coordinates, e.g. A starts at (4.56152, -8.19401).
		UICanvas = new simtri1Canvas();
		UIhandles = new DraggableHandleList();
		UICanvas.handles = UIhandles;
		
		setLayout( new BorderLayout() );
		add("Center",UICanvas);
		
		UIPanel = new Panel();
		UIPanel.setLayout(new GridLayout(3,2));
		
		UIhandleA = new DraggableHandle( UICanvas , UICanvas.Ax , UICanvas.Ay );
		
		UIhandles.AddHandle( UIhandleA );
		UIhandleB = new DraggableHandle( UICanvas , UICanvas.Bx , UICanvas.By );
		
		UIhandles.AddHandle( UIhandleB );
		UIhandleC = new DraggableHandle( UICanvas , UICanvas.Cx , UICanvas.Cy );
		
		UIhandles.AddHandle( UIhandleC );
		UIhandleF = new DraggableHandle( UICanvas , UICanvas.Fx , UICanvas.Fy );
		
		UIhandles.AddHandle( UIhandleF );
		// The labels start from the constructor's ratios, all 0.635462.
		UIa = new RealLabel( UICanvas.a );
		UIPanel.add( new Label("DC / AC") );
		UIPanel.add( UIa );
		
		UIb = new RealLabel( UICanvas.b );
		UIPanel.add( new Label("EC / BC") );
		UIPanel.add( UIb );
		
		UIc = new RealLabel( UICanvas.c );
		UIPanel.add( new Label("DE / AB") );
		UIPanel.add( UIc );
		
		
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
		
			// Runs after every action event, not only Go and Stop.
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
	 * Unlike the drag path, this also refits the view; ResetBounds then calls OnMappingChanged so
	 * the handles follow the new screen mapping.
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
			UICanvas.Ax = UIhandleA.GetXValue ();
			UICanvas.Ay = UIhandleA.GetYValue ();
			UICanvas.Bx = UIhandleB.GetXValue ();
			UICanvas.By = UIhandleB.GetYValue ();
			UICanvas.Cx = UIhandleC.GetXValue ();
			UICanvas.Cy = UIhandleC.GetYValue ();
			UICanvas.Fx = UIhandleF.GetXValue ();
			UICanvas.Fy = UIhandleF.GetYValue ();
		
	}
	/** Update the GUI with new outputs from the Geometry object */
	public void UpdateOutputs()
	{
		// Since DE is parallel to AB, triangle CDE is similar to CAB, so all three ratios agree,
		// as with the starting 0.635462.
		UIa . SetValue( UICanvas . a );
		UIb . SetValue( UICanvas . b );
		UIc . SetValue( UICanvas . c );
	}
	

	
}
