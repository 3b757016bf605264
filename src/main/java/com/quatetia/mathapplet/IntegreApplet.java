package com.quatetia.mathapplet;

import java.applet.Applet;
import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Base of the graphing applets: the applet and drawing sizes, an off-screen buffer for double
 * buffering, the applet and parameter information and a popup menu.
 */
public abstract class IntegreApplet extends Applet implements ActionListener {
	/** Size of the whole applet, as the page gives it. */
	protected Dimension APP_SIZE = null;
	/** Size of the drawing area; subclasses take their controls out of it. */
	protected Dimension DRAW_SIZE = null;
	/** Color of the applet around the drawing frame. */
	protected Color BLANK_COLOR = Color.white;

	/**
	 * Stays null until optimizeGraphicalArea runs; okToDraw tests exactly this.
	 */
	protected Image offScreenImage = null;
	protected Graphics offScreenGraphics = null;
	protected FontMetrics offScreenFontMetrics = null;

	protected PopupMenu popup = null;

	protected String appletInfo = "IntegreApplet\n";
	/**
	 * Each row is {name, type, description}.
	 */
	protected String[][] parameterInfo =
		{
		{"width", "int", "Width of the applet in pixels."},
		{"height", "int", "Height of the applet in pixels."}
		};

	public String getAppletInfo() { return appletInfo; }

	public String[][] getParameterInfo() { return parameterInfo; }

	/** Sets the sizes from the applet's own and creates the off-screen buffer. */
	protected void optimizeGraphicalArea()
		{	APP_SIZE = new Dimension(getSize());
			// A separate copy, so subclasses can shrink the drawing area without changing
			// APP_SIZE.
			DRAW_SIZE = new Dimension(APP_SIZE);
			// The buffer takes the size at the time of this call, so a later resize needs another
			// call. Component.createImage returns null while the applet is not displayable.
			offScreenImage = createImage(APP_SIZE.width, APP_SIZE.height);
			offScreenGraphics = offScreenImage.getGraphics();
			offScreenFontMetrics = offScreenGraphics.getFontMetrics();
		}

	/** True once the off-screen buffer exists. */
	protected boolean okToDraw()
		{ return offScreenImage != null; }

	/** Makes the applet receive the mouse events that open the popup. */
	protected void createAndInstallPopup()
		{ enableEvents(AWTEvent.MOUSE_EVENT_MASK); }

	/** Adds one item per name to the menu, with its id as action command and this applet as listener. */
	protected void applyToMenu(PopupMenu menu, String[] names, String[] ids)
		{	for(int i = 0; i < names.length; ++i)
				{	MenuItem item = new MenuItem(names[i]);
					item.setActionCommand(ids[i]);
					item.addActionListener(this);
					menu.add(item);
				}
		}

	/**
	 * Every menu item added by applyToMenu ends up here, and all of them just repaint.
	 */
	public void actionPerformed(ActionEvent e)
		{ repaint(); }

	/** The color as "r,g,b" fractions for \definecolor{name}{rgb}{r,g,b}. */
	public static String toTeXColor(Color c)
		{ return c.getRed() / 255.0 + "," + c.getGreen() / 255.0 + "," + c.getBlue() / 255.0; }
	}
