/**
 * Grows a box to hold every point passed to Extend; while started is 0, a call seeds all four
 * bounds.
 */
class DoubleBoundingBox
{
	double xmin, xmax, ymin, ymax;
	int started;

	void Extend(double x, double y)
	{
		if (started == 0)
		{
			xmin = xmax = x;
			ymin = ymax = y;
			started = 1;
		}
		else
		{
			if (xmin > x)
				xmin = x;
			if (ymin > y)
				ymin = y;
			if (xmax < x)
				xmax = x;
			if (ymax < y)
				ymax = y;
		}
	}
};
