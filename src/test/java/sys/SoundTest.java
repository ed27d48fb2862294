package sys;

import static org.junit.Assert.*;

import org.junit.Test;

public class SoundTest {
	@Test
	public void joueLesSonsLivres() {
		assertEquals(200,Sound.play("plouf"));		// sa vraie durée
		assertEquals(2000,Sound.play("absent"));
		long debut=System.currentTimeMillis();
		Sound.playWait("coule");
		assertTrue(System.currentTimeMillis()-debut>=500);
	}
}
