// Stand-in for LWJGL 2's keyboard: its key codes, the keys the stand-in client holds down and the
// last key event.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard {
	public static final int KEY_ESCAPE = 1;
	public static final int KEY_BACK = 14;
	public static final int KEY_RETURN = 28;
	public static final int KEY_LCONTROL = 29;
	public static final int KEY_LSHIFT = 42;
	public static final int KEY_UP = 200;
	public static final int KEY_DOWN = 208;

	private static final Set<Integer> held = new HashSet<Integer>();
	private static int eventKey;
	private static char eventCharacter;

	public static boolean isKeyDown(int key) {
		return held.contains(key);
	}

	public static int getEventKey() {
		return eventKey;
	}

	public static char getEventCharacter() {
		return eventCharacter;
	}

	/** The stand-in client holds a key down or lets it go. */
	public static void hold(int key, boolean down) {
		if (down)
			held.add(key);
		else
			held.remove(key);
	}

	/** The stand-in client presses a key; character 0 for keys that type none. */
	public static void press(int key, char character) {
		eventKey = key;
		eventCharacter = character;
	}
}
