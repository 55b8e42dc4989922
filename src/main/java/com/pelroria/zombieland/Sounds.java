package com.pelroria.zombieland;

public final class Sounds  {
	/**
	 * Must be assigned before the first playSound call, or reading soundOn throws on a null game.
	 */
	static ZombieGame game;
	
	public static com.badlogic.gdx.a.a sfxFirst;
	
	public static com.badlogic.gdx.a.b sfxSecond;
	
	// Zombie impacted
	public static com.badlogic.gdx.a.b sfxThird;
	
	public static com.badlogic.gdx.a.b sfxFourth;
	
	public static com.badlogic.gdx.a.b sfxFifth;
	public static com.badlogic.gdx.a.b sfxSixth;
	
	public static com.badlogic.gdx.a.b sfxSeventh;
	public static com.badlogic.gdx.a.b sfxEighth;
	
	static com.badlogic.gdx.a.b loadSound(String name) {
		// Names are resolved under the internal "sound/" folder, so callers pass only the file
		// name.
		return com.badlogic.gdx.g.c.a(com.badlogic.gdx.g.e.a("sound/" + name, com.badlogic.gdx.f.a.Internal));
	}

    /**
    * Plays a sound if the game has not disabled the sound.
    * 
    * @param snd		The sound to play.
    */
   public static void playSound(com.badlogic.gdx.a.b snd) {
           // Just to make sure, when snd is null simply escape the scope lest
           // the game crash.
           if (!game.soundOn || snd == null) return;
           
           snd.a();
   }
}
