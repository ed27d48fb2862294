/*
 * Checks that Sound.play returns a duration in milliseconds for each sound and a fixed 2000 for
 * sounds it cannot play, and that sounds can still be found when the class is loaded from a jar.
 */
package sys;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Test;

public class SoundTest {
	@Test
	public void joueLesSonsLivres() {
		assertEquals(200,Sound.play("plouf"));		// sa vraie durée
		assertEquals(2000,Sound.play("absent"));
		assertEquals(2000,Sound.play("flottant"));	// qu'aucune ligne ne joue
		long debut=System.currentTimeMillis();
		Sound.playWait("coule");
		// playWait must block for at least 500 ms on "coule".
		assertTrue(System.currentTimeMillis()-debut>=500);
	}

	@Test
	public void joueAussiDepuisUnJar() throws Exception {
		File jar=File.createTempFile("sons",".jar");
		jar.deleteOnExit();
		try (JarOutputStream out=new JarOutputStream(new FileOutputStream(jar))) {
			// The class and its sound file are copied under sys/ so that getResource finds the
			// sound next to the class inside the jar.
			for (String nom : new String[] {"Sound.class","plouf.wav"}) {
				out.putNextEntry(new ZipEntry("sys/"+nom));
				Files.copy(Paths.get(Sound.class.getResource(nom).toURI()),out);
			}
		}
		// A null parent keeps the application's class path out, so sys.Sound and plouf.wav can
		// only come from the jar.
		try (URLClassLoader chargeur=new URLClassLoader(new URL[] {jar.toURI().toURL()},null)) {
			Class<?> son=chargeur.loadClass("sys.Sound");
			assertEquals(200,son.getMethod("play",String.class).invoke(null,"plouf"));
		}
	}
}
