// Stand-in for the B4A runtime (no registry serves it): only what tellezo.self.help.main uses.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Plays one file at a time with android.media.MediaPlayer; times are in ms. */
public class MediaPlayerWrapper {
	private MediaPlayer player;

	public void Initialize() {
		if (player != null)
			player.release();
		player = new MediaPlayer();
	}

	/** Resets the player, then makes it ready to play the file: from the assets when dir is File.getDirAssets(). */
	public void Load(String dir, String fileName) throws Exception {
		player.reset();
		if (dir.equals(Common.File.getDirAssets())) {
			AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
			try {
				player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			} finally {
				fd.close();
			}
		} else {
			player.setDataSource(new java.io.File(dir, fileName).getPath());
		}
		player.prepare();
	}

	/** Starts or resumes playing; a player that plays already plays on. */
	public void Play() {
		if (!player.isPlaying())
			player.start();
	}

	public void Pause() {
		player.pause();
	}

	public void Stop() {
		player.stop();
	}

	public boolean IsPlaying() {
		return player.isPlaying();
	}

	public int getPosition() {
		return player.getCurrentPosition();
	}

	public void setPosition(int position) {
		player.seekTo(position);
	}

	public int getDuration() {
		return player.getDuration();
	}

	public void SetVolume(float left, float right) {
		player.setVolume(left, right);
	}
}
