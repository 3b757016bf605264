import java.awt.Graphics;

//in here we define a point we can drag around on the screen
class DraggableHandle
{
	RealCanvas cvs; //defines which canvas the handle is drawn on
	ScreenPoint q; //stores the point in screen coordinates
	RealPoint p; //stores the point in real coordinates
	int tolerance = 3; //this is how large the handle will appear in screen coordinates
	boolean is_selected = false;

	public DraggableHandle(RealCanvas cvs, double x, double y)
	{
		this.cvs = cvs;
		p = new RealPoint();
		SetValue(x, y);
	}

	public void SetValue(double x, double y)
	{
		p.x = x;
		p.y = y;
		// Both coordinates are kept in sync; the screen copy must be recomputed whenever the real
		// point changes.
		q = cvs.World2Screen(p.x, p.y);
	}
	public void SetScreenValue(int x, int y)
	{
		q.x = x;
		q.y = y;
		// Dragging sets screen pixels first and derives the real point, so the handle lands
		// exactly under the cursor.
		p = cvs.Screen2World(q.x, q.y);
	}
	/**
	 * Must be called after the canvas mapping changes, otherwise the handle is drawn at its old
	 * screen position.
	 */
	public void OnMappingChanged()
	{
		q = cvs.World2Screen(p.x, p.y);
	}
	public void SetSelected(boolean is_selected)
	{
		this.is_selected = is_selected;
	}
	public double GetXValue()
	{
		return p.x;
	}
	public double GetYValue()
	{
		return p.y;
	}

	public void Draw(Graphics g)
	{
		int rad;
		if (is_selected)
			rad = 2 * tolerance;
		else
			rad = tolerance;
		int dia = 2 * rad;

		//the (x, y) point passed to fillOval below is the upper left hand
		//corner of the oval's bounding box...the next two ints are then
		//the width and height of the oval
		g.fillOval(q.x - rad, q.y - rad, dia, dia);
	}

	/**
	 * The hit area is a square of plus or minus tolerance pixels, unaffected by the larger
	 * selected drawing size.
	 */
	public boolean isInsideTolerance(int x, int y)
	{
		if (q.x < x - tolerance)
			return false;
		if (q.y < y - tolerance)
			return false;
		if (q.x > x + tolerance)
			return false;
		if (q.y > y + tolerance)
			return false;
		return true;
	}
};
