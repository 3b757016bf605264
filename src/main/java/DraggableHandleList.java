/*
 * Keeps an ordered list of DraggableHandle objects and routes mouse events to them. A press
 * selects the first handle within tolerance of the pointer, a drag moves that handle to the
 * pointer, and a release deselects it. Draw and OnMappingChanged pass straight through to every
 * handle.
 */
import java.awt.Graphics;
import java.util.Vector;

//in here we define a list of points we can drag around on the screen
class DraggableHandleList
{
	Vector handles;
	/**
	 * Holds a Vector index that is meaningful only while have_current_selection is true.
	 */
	int current_selection;
	boolean have_current_selection = false;

	public DraggableHandleList()
	{
		handles = new Vector();
	}

	public void SetSelected(boolean is_selected)
	{
		for (int i = 0; i < handles.size(); i++)
			((DraggableHandle) handles.elementAt(i)).SetSelected(is_selected);
	}

	public DraggableHandle GetHandle(int index)
	{
		DraggableHandle dh = (DraggableHandle) handles.elementAt(index);
		return dh;
	}

	public void AddHandle(DraggableHandle dh)
	{
		handles.addElement(dh);
	}

	public boolean OnMouseDown(int x, int y)
	{
		// Clearing every handle first means at most one handle is selected after a press, even
		// when it misses all of them.
		SetSelected(false);
		// When handles overlap, the one added earliest wins, because the loop returns on the first
		// hit.
		for (int i = 0; i < handles.size(); i++)
			if (((DraggableHandle) handles.elementAt(i)).isInsideTolerance(x, y))
			{
				((DraggableHandle) handles.elementAt(i)).SetSelected(true);
				have_current_selection = true;
				current_selection = i;
				return true;
			}
		return false;
	}

	public boolean OnMouseUp(int x, int y)
	{
		if (have_current_selection)
		{
			((DraggableHandle) handles.elementAt(current_selection)).SetSelected(false);
			have_current_selection = false;
			return true;
		}
		return false;
	}

	public boolean OnMouseDrag(int x, int y)
	{
		if (have_current_selection)
		{
			((DraggableHandle) handles.elementAt(current_selection)).SetScreenValue(x, y);
			return true;
		}
		return false;
	}

	public void Draw(Graphics g)
	{
		for (int i = 0; i < handles.size(); i++)
			((DraggableHandle) handles.elementAt(i)).Draw(g);
	}

	public void OnMappingChanged()
	{
		for (int i = 0; i < handles.size(); i++)
			((DraggableHandle) handles.elementAt(i)).OnMappingChanged();
	}
}
