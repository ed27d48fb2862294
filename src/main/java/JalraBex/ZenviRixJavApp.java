package JalraBex;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class ZenviRixJavApp extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override protected void startup() {
        // Called by the framework once launch has created the application; shows the main view.
        show(new ZenviRixJavView(this));
    }

    /**
     * This method is to initialize the specified window by injecting resources.
     * Windows shown in our application come fully initialized from the GUI
     * builder, so this additional configuration is not needed.
     */
    @Override protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of ZenviRixJavApp
     */
    public static ZenviRixJavApp getApplication() {
        return Application.getInstance(ZenviRixJavApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        // launch creates the single instance that getApplication returns, then calls startup.
        launch(ZenviRixJavApp.class, args);
    }
}
