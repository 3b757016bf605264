/*
 * Places a RealScrollbar in the centre and a button on the east of a BorderLayout panel; the value
 * methods just pass through to the scrollbar.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Panel;

class AnimateScrollbar extends Panel {
	RealScrollbar sb;
	Button btn;

	public AnimateScrollbar(int  orientation,
							double minimum,
							double maximum,
							double initialValue) {
		sb = new RealScrollbar(orientation,minimum, maximum);
		sb.SetValue(initialValue);
		// The button is created as Stop, then relabelled Go before the panel is first shown.
		btn = new Button("Stop");

		setLayout(new BorderLayout());
		add("Center",sb);
		add("East",btn);
		SetButtonLabel("Go");
	}

	void SetButtonLabel(String label) {
		btn.setLabel(label);
	}

	void SetValue(double value) {
		sb.SetValue(value);
	}

	double GetValue() {
		return(sb.GetValue());
	}

	Button GetButton() {
		return btn;
	}
}
