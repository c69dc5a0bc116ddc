// Stand-in for the B4A runtime (no registry serves it): only what tellezo.self.help.main uses.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

/** The keywords that B4A code calls without an object. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Files File = new Files();

	public static class Files {
		/** Names the app's assets as a folder. */
		public String getDirAssets() {
			return "AssetsDir";
		}
	}

	public static class Colors {
		public static final int Black = Color.BLACK;
		public static final int White = Color.WHITE;
		public static final int LightGray = 0xFFD3D3D3;

		public static int RGB(int r, int g, int b) {
			return Color.rgb(r, g, b);
		}
	}

	public static class BitmapWrapper {
		private final Bitmap bitmap;

		BitmapWrapper(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		public Bitmap getObject() {
			return bitmap;
		}
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	/** Loads an image file from the assets, or from the folder dir. */
	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
				: new java.io.FileInputStream(new java.io.File(dir, fileName));
		try {
			return new BitmapWrapper(BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
	}

	/** Shows a message box with an OK button; it returns at once, while the box stays up. */
	public static void Msgbox(String message, String title, BA ba) {
		// Unlike B4A, whose Msgbox waits until the user closes the box, this stub keeps running
		// the code after the call while the dialog is still on screen.
		AlertDialog dialog = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).create();
		Msgbox.open = dialog;
		dialog.show();
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics metrics = ba.context.getResources().getDisplayMetrics();
		LayoutValues values = new LayoutValues();
		values.Width = metrics.widthPixels;
		values.Height = metrics.heightPixels;
		return values;
	}

	public static void StartActivity(BA ba, Object intent) {
		// B4A's StartActivity also takes an activity module or its name; this stub casts the
		// argument to Intent, so anything else throws ClassCastException.
		ba.context.startActivity((Intent) intent);
	}

	/** Ends the process. */
	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static long Round(double number) {
		return Math.round(number);
	}

	public static double Floor(double number) {
		return Math.floor(number);
	}

	/** The number with at least minimumIntegers digits before the point and at most maximumFractions after it. */
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat format = java.text.NumberFormat.getInstance(BA.cul);
		format.setMinimumIntegerDigits(minimumIntegers);
		format.setMaximumFractionDigits(maximumFractions);
		return format.format(number);
	}
}
