package com.pelroria.zombieland;

public final class Sounds  {
	/**
	 * Must be assigned before the first playSound call, or reading soundOn throws on a null game.
	 */
	static ZombieGame game;
	
	public static com.badlogic.gdx.a.a music;
	
	public static com.badlogic.gdx.a.b shootSound;
	
	// Zombie impacted
	public static com.badlogic.gdx.a.b zombieDieSound;
	
	public static com.badlogic.gdx.a.b boxBrokenSound;
	
	public static com.badlogic.gdx.a.b drumBangSound;
	public static com.badlogic.gdx.a.b buySound;
	
	public static com.badlogic.gdx.a.b clickSound;
	public static com.badlogic.gdx.a.b selectCarSound;
	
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
