import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class TriangleTest {
    AppletPage page;

    @After
    public void close() {
        page.close();
    }

    @Test
    public void tri3sGivesTheAnglesOfTheTypedSides() throws Exception {
        page = Pages.open("tri3s.html");
        tri3s t = (tri3s) page.getApplet("tri3s");
        Pages.type(t.UIa, "3");
        Pages.type(t.UIb, "4");
        Pages.type(t.UIc, "5");
        assertEquals(53.13, Double.parseDouble(t.UIABC.getText()), 0.01);
        assertEquals(36.87, Double.parseDouble(t.UIBAC.getText()), 0.01);
        assertEquals(90.0, Double.parseDouble(t.UIBCA.getText()), 0.01);
    }
}
