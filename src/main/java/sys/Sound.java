package sys;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

public class Sound {
	public static boolean modeMp3;
	static Clip clip;
	static InputStream is;

	/**
	 * Returns milliseconds, or 0 when the resource is missing or a caught exception occurs.
	 */
	static int play(String fileName, boolean mp3) { // joue fileName (avec son extension)
		InputStream is = null;
		try {
			modeMp3 = mp3;
			is = Sound.class.getResourceAsStream(fileName);
			if (is == null)
				return 0;
			// mis en tampon : getAudioInputStream demande mark/reset, que le flux d'un jar n'a pas
			AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(new BufferedInputStream(is));
			DataLine.Info info = new DataLine.Info(Clip.class, audioInputStream.getFormat());
			// Waits for the previous clip to finish, so a new sound never cuts one off.
			while (clip != null && clip.isRunning()) {
				Thread.sleep(100);
			}
			if (clip != null) {
				clip.close();
				// The stream saved with the old clip is closed along with it; there is none if that
				// clip failed to open.
				if (Sound.is != null)
					Sound.is.close();
			}
			clip = (Clip) AudioSystem.getLine(info);
			clip.open(audioInputStream);
			clip.start();
			long longDuration = clip.getMicrosecondLength();
			int duration;
			// -1 means unknown length; microseconds become milliseconds, e.g. 2,500,000 becomes
			// 2500.
			if (longDuration == -1)
				duration = 0;
			else
				duration = (int) (longDuration / 1000);
			Sound.is = is;
			return duration;

		} catch (LineUnavailableException e) {
			return 0;
		} catch (UnsupportedAudioFileException e) {
			return 0;
		} catch (IOException ioe) {
			return 0;
		} catch (IllegalArgumentException iae) { // aucune ligne pour ce format, ou pas de carte son
			return 0;
		} catch (InterruptedException ie) {
			return 0;
		} finally {
			// un flux qui n'est pas gardé avec le clip est fermé ici
			if (is != null && is != Sound.is)
				try {
					is.close();
				} catch (IOException e) {
				}
		}
	}

	public static int play(String fileName) { // devine l'extension
		int duration = play(fileName + ".mp3", true);
		// 0 means no sound or unknown length, so try .wav, then assume 2000 ms.
		if (duration == 0)
			duration = play(fileName + ".wav", false);
		if (duration == 0)
			duration = 2000;
		return duration;
	}

	public static void playWait(String fileName) {
		int duration = play(fileName);
		try {
			Thread.sleep(duration);
		} catch (InterruptedException ie) {
		}
	}
}
