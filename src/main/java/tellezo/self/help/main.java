/*
 * Runs a one-screen Android menu whose buttons either open web pages in the browser or play
 * bundled MP3 tracks, with a splash image, two pages of button labels and a playback panel.
 * onCreate installs the layout view and polls until it has a size; afterFirstLayout then builds
 * the per-activity objects, resets the globals and raises create and resume events whose names
 * match the underscored handlers below. Process-wide state such as the player, timer, page number
 * and server-supplied links lives in static fields, so it outlives a recreated activity; view
 * wrappers are instance fields reached through mostCurrent. At first creation a GET request
 * fetches optional links and a message, which the response handler parses.
 */
package tellezo.self.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One activity instance is current at a time; static handlers below reach its views only through
 * mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static handlers dereference it
	 * without a null check, so they rely on an instance being current when they run.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false in each onCreate so the new instance waits for its own layout, and set once
	 * WaitForLayout sees a non-zero width.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first create event has been raised; it gates the one-time creation of
	 * processBA and reaches activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Keeps _process_globals to one run per process, even when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
    BALayout layout;
	/**
	 * Created once per process in onCreate from the application context; every event in this class
	 * is raised through it.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout builds it, which is what onResume tests before posting a
	 * resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Fixed switches read in onCreate: the window is requested without a title bar and with the
	 * fullscreen flag.
	 */
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
/**
 * Set when the splash image is tapped; activity_create then skips the full-screen splash on later
 * creations.
 */
public static boolean _splashdismissed = false;
public static boolean _showmessagedialog = false;
public static boolean _exitrequested = false;
/**
 * _trackplaying marks that the playback panel holds a started track; _paused records whether the
 * user paused or stopped it, so activity_resume restarts only a track that was playing.
 */
public static boolean _trackplaying = false;
public static boolean _paused = false;
public static String _currenttrack = "";
/**
 * 0 until the splash is dismissed, then 1 for the first button page and 2 for the second;
 * activity_create and _stopandrestorecontrols read it to restore labels and the button3 slot.
 */
public static int _pagenumber = 0;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _player = null;
/**
 * The timer is reinitialized at each track start with a 1000 ms interval and the event name
 * timer1, matching _timer1_tick.
 */
public static anywheresoftware.b4a.objects.Timer _positiontimer = null;
public static String _splashurl = "";
/**
 * Initialized with the event prefix HttpClient1 at first creation; its outcomes arrive in
 * _httpclient1_responsesuccess or _httpclient1_responseerror.
 */
public static anywheresoftware.b4a.http.HttpClientWrapper _httpclient1 = null;
public static String _responsetext = "";
/**
 * Default link targets for the three social image views; a server response may overwrite them.
 * _smileurl stays empty unless the response carries a smile value, and while it is empty
 * imageview11 stays hidden.
 */
public static String _googleurl = "";
public static String _facebookurl = "";
public static String _twitterurl = "";
public static String _message = "";
public static String _smileurl = "";
public static boolean _smiledismissed = false;
/**
 * Checked before page 2 hides button3 and moves button6 up into its slot.
 */
public static boolean _mailinglisthidden = false;

	/**
	 * Creates processBA only for the first instance in the process; later instances instead finish
	 * any earlier instance still held by previousOne. The window features are requested before
	 * setContentView, which Android requires for requestFeature. The rest of start-up is deferred
	 * to WaitForLayout because the new layout has no size yet.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "tellezo.self.help", "tellezo.self.help.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// Skips a reference already collected and the case where the stored instance is this
			// one.
			if (p != null && p != this) {
                Common.Log("Killing previous instance (main).");
				p.finish();
			}
		}
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		mostCurrent = this;
        // Cleared so the shared reference does not point at a previous instance's activityBA while
        // this one waits for layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so WaitForLayout runs afterFirstLayout for this instance; the first poll runs
		// after 5 ms.
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then calls afterFirstLayout once. It
	 * stops without doing anything if a run already finished or no instance is current, for
	 * example after onPause.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params as fixed pixel values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters: activityBA and _activity must exist before the globals are set up, since
	 * _globals writes view wrappers onto mostCurrent, and the create handler uses them. The create
	 * event is raised before isFirst is cleared so the handler sees the first-time flag.
	 */
	private void afterFirstLayout() {
        // A layout callback left over for an instance that is no longer current does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "tellezo.self.help", "tellezo.self.help.main");
        
        // Published as a weak reference, so the shared object does not keep this activity from
        // being collected.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        
        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst arrives in _activity_create as _firsttime.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent is rechecked after the create event because it may no longer be this
		// instance then; resume is raised only for the current one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 (Honeycomb); calling it by reflection rebuilds
        // the menu from menuItems, and any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
    @Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	/**
	 * Raises eventName plus _click with the item title as the sender; returning true marks the
	 * click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	/**
	 * Returns the class object itself, not an instance.
	 */
	public static Class<?> getObject() {
		return main.class;
	}
    /**
     * null means the handler lookup has not been done yet, so each lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        // Clears previousOne whichever instance it refers to.
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that activity is still current
     * when the post runs, so a resume queued before a quick pause or replacement is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        Common.Log("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Passes every result to processBA without calling the superclass.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, matching _globals, which puts fresh view wrappers on mostCurrent
	 * for each new instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Per-instance wrappers replaced in _globals; activity_create loads Layout1 before touching any of
 * them.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
/**
 * Screen Width and Height, refreshed in activity_create, _button3_click and _imageview1_click; all
 * proportional sizes below derive from it.
 */
public anywheresoftware.b4a.keywords.LayoutValues layoutValues = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
/**
 * _tickcounter and _tipindex drive _rotatetip; they are static, but _globals and activity_create
 * reset them.
 */
public static int _tickcounter = 0;
public static int _tipindex = 0;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button8 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button9 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview6 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview7 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview8 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview9 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview10 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview11 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview12 = null;
/**
 * Loads Layout1, then sizes most controls as fractions of the screen so the layout scales with the
 * device. Only on the first creation in the process does it reset state, load instructions.mp3 and
 * send the GET request. On each creation it restores the playback panel if a track is playing,
 * shows either the full-screen splash or the header image, and applies page 1 or page 2 labels
 * from _pagenumber.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
HttpClientWrapper.HttpUriRequestWrapper _request = null;
mostCurrent._activity.LoadLayout("Layout1",mostCurrent.activityBA);
mostCurrent.layoutValues = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._imageview1.setLeft(0);
mostCurrent._imageview1.setTop(0);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// imageview4 covers the whole screen and is shown only on page 2, where imageview2 is hidden.
mostCurrent._imageview4.setTop(0);
mostCurrent._imageview4.setLeft(0);
mostCurrent._imageview4.setWidth(mostCurrent.layoutValues.Width);
mostCurrent._imageview4.setHeight(mostCurrent.layoutValues.Height);
mostCurrent._button9.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// _firsttime is isFirst from afterFirstLayout, so this block runs once per process.
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
_mailinglisthidden = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._imageview5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview7.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview11.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview11.setVisible(anywheresoftware.b4a.keywords.Common.False);
_smiledismissed = anywheresoftware.b4a.keywords.Common.False;
// Loads and stops instructions.mp3 so the player holds a track from the start; the track buttons
// later load their own file.
_player.Initialize();
_player.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"instructions.mp3");
_player.Stop();
mostCurrent._seekbar1.setValue(0);
_trackplaying = anywheresoftware.b4a.keywords.Common.False;
// Paused until a track button or imageview8 starts playback.
_paused = anywheresoftware.b4a.keywords.Common.True;
_googleurl = "https://accounts.google.com";
_facebookurl = "https://www.facebook.com";
_twitterurl = "https://twitter.com/login";
_message = "";
_smileurl = "";
_httpclient1.Initialize("HttpClient1");
_splashurl = "https://www.calmora.example/selfhelpmobilesplashmessage.html";
// Task id 1 and a 2500 ms timeout; if Execute returns false the method returns here, and none of
// the layout below is applied.
_request = new HttpClientWrapper.HttpUriRequestWrapper();
_request.InitializeGet(_splashurl);
_request.setTimeout(2500);
if (!_httpclient1.Execute(processBA, _request, 1)) {
return "";
}
}
;
// A track still playing across recreation keeps the playback panel up with its title, and the menu
// stays hidden.
if (_trackplaying==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setText(_currenttrack);
_hidecontrols();
}else {
// panel2 is hidden and shrunk to 1x1 at the top-left corner.
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setTop(0);
mostCurrent._panel2.setLeft(0);
mostCurrent._panel2.setWidth(1);
mostCurrent._panel2.setHeight(1);
 };
// After the splash was dismissed, imageview1 is hidden and shrunk; otherwise it fills the screen
// as a splash and the social icons stay hidden until it is tapped.
if (_splashdismissed==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setHeight(1);
mostCurrent._imageview1.setWidth(1);
mostCurrent._imageview1.setTop(0);
mostCurrent._imageview1.setLeft(0);
mostCurrent._imageview3.setTop(0);
mostCurrent._imageview3.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pstecdolphiondark.gif").getObject());
// Header height is one ninth of the screen and its width eight times that, clamped to the screen
// width; on 480x800 that is height 88, width 704, clamped to 480.
mostCurrent._imageview3.setHeight((int) (mostCurrent.layoutValues.Height/(double)9));
mostCurrent._imageview3.setWidth(mostCurrent._imageview3.getHeight()*8);
if (mostCurrent._imageview3.getWidth()>mostCurrent.layoutValues.Width) { 
mostCurrent._imageview3.setWidth(mostCurrent.layoutValues.Width);
 };
mostCurrent._imageview3.setLeft(0);
mostCurrent._button8.setVisible(anywheresoftware.b4a.keywords.Common.True);
// This path always lands on page 1.
_pagenumber = 1;
// The smile icon shows only when the server sent a non-empty smile URL and the user has not tapped
// it yet.
if ((_smileurl.equals("") == false && _smiledismissed==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._imageview11.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview11.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
mostCurrent._imageview1.setHeight(mostCurrent.layoutValues.Height);
mostCurrent._imageview1.setWidth(mostCurrent.layoutValues.Width);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview3.setLeft(0);
mostCurrent._imageview3.setTop(0);
mostCurrent._imageview3.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pstecdolphiondark.gif").getObject());
mostCurrent._imageview3.setHeight((int) (mostCurrent.layoutValues.Height/(double)9));
mostCurrent._imageview3.setWidth(mostCurrent._imageview3.getHeight()*8);
if (mostCurrent._imageview3.getWidth()>mostCurrent.layoutValues.Width) { 
mostCurrent._imageview3.setWidth(mostCurrent.layoutValues.Width);
 };
mostCurrent._imageview5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview7.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview11.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview11.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Shows the server message again when the response handler left _showmessagedialog set, then
// clears the flag.
if (_showmessagedialog==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox(_message,"",mostCurrent.activityBA);
_showmessagedialog = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// imageview2 fills the screen behind the other views.
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview2.setLeft(0);
mostCurrent._imageview2.setTop(0);
mostCurrent._imageview2.setHeight(mostCurrent.layoutValues.Height);
mostCurrent._imageview2.setWidth(mostCurrent.layoutValues.Width);
mostCurrent._imageview2.SendToBack();
mostCurrent._button1.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._button2.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._button3.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._button4.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._button5.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._button6.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._button9.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._button1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._button2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._button3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._button4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._button5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._button6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._button8.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._button9.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Menu buttons are two thirds of the width and one ninth of the height, centered, with tops on an
// eighths grid: button5 at 1/8, button1 2/8, button2 3/8, button3 4/8, button6 5/8. On 480 wide:
// width 320, left (480-320)/2 = 80.
mostCurrent._button1.setWidth((int) (mostCurrent.layoutValues.Width/(double)3*2));
mostCurrent._button1.setHeight((int) (mostCurrent.layoutValues.Height/(double)9));
mostCurrent._button1.setLeft((int) ((mostCurrent.layoutValues.Width-mostCurrent._button1.getWidth())/(double)2));
mostCurrent._button1.setTop((int) (mostCurrent.layoutValues.Height/(double)8*2));
mostCurrent._button2.setWidth((int) (mostCurrent.layoutValues.Width/(double)3*2));
mostCurrent._button2.setHeight((int) (mostCurrent.layoutValues.Height/(double)9));
mostCurrent._button2.setTop((int) (mostCurrent.layoutValues.Height/(double)8*3));
mostCurrent._button2.setLeft((int) ((mostCurrent.layoutValues.Width-mostCurrent._button2.getWidth())/(double)2));
mostCurrent._button3.setWidth((int) (mostCurrent.layoutValues.Width/(double)3*2));
mostCurrent._button3.setHeight((int) (mostCurrent.layoutValues.Height/(double)9));
mostCurrent._button3.setTop((int) (mostCurrent.layoutValues.Height/(double)8*4));
mostCurrent._button3.setLeft((int) ((mostCurrent.layoutValues.Width-mostCurrent._button3.getWidth())/(double)2));
mostCurrent._button5.setWidth((int) (mostCurrent.layoutValues.Width/(double)3*2));
mostCurrent._button5.setHeight((int) (mostCurrent.layoutValues.Height/(double)9));
mostCurrent._button5.setTop((int) (mostCurrent.layoutValues.Height/(double)8));
mostCurrent._button5.setLeft((int) ((mostCurrent.layoutValues.Width-mostCurrent._button5.getWidth())/(double)2));
mostCurrent._button6.setWidth((int) (mostCurrent.layoutValues.Width/(double)3*2));
mostCurrent._button6.setHeight((int) (mostCurrent.layoutValues.Height/(double)9));
mostCurrent._button6.setTop((int) (mostCurrent.layoutValues.Height/(double)8*5));
mostCurrent._button6.setLeft((int) ((mostCurrent.layoutValues.Width-mostCurrent._button6.getWidth())/(double)2));
// imageview12 sits right of the button column, one twenty-fourth of a button width away, and spans
// from button5's top to button6's bottom at a 1:6 width to height ratio. On 480x800: left
// 80+320+13 = 413, top 100, height 500+88-100 = 488, width 81.
mostCurrent._imageview12.setTop(mostCurrent._button5.getTop());
mostCurrent._imageview12.setLeft((int) (mostCurrent._button1.getLeft()+mostCurrent._button1.getWidth()+mostCurrent._button1.getWidth()/(double)24));
mostCurrent._imageview12.setHeight((mostCurrent._button6.getTop()+mostCurrent._button6.getHeight())-mostCurrent._imageview12.getTop());
mostCurrent._imageview12.setWidth((int) ((mostCurrent._imageview12.getHeight()/(double)6)));
// button8 is one third wide and 2 px below button6; page 1 aligns its right edge with button6's,
// page 2 its left edge.
mostCurrent._button8.setWidth((int) (mostCurrent.layoutValues.Width/(double)3));
mostCurrent._button8.setHeight((int) (mostCurrent.layoutValues.Height/(double)9));
mostCurrent._button8.setTop(mostCurrent._button6.getTop()+mostCurrent._button6.getHeight()+2);
mostCurrent._button8.setLeft(mostCurrent._button6.getLeft());
mostCurrent._button8.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(0,70,240));
// When _mailinglisthidden is false, page 2 hides button3 and moves button6 up to the 4/8 slot so
// the column has no gap.
if (_pagenumber==2) { 
mostCurrent._button8.setText("< Previous");
mostCurrent._button1.setText("Your Extra FREE Resources");
mostCurrent._button2.setText("FREE Calmora Forum");
if (_mailinglisthidden==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._button6.setTop(mostCurrent._button3.getTop());
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._button3.setText("Join the mailing list");
mostCurrent._button5.setText("Happiness Calmora Video");
mostCurrent._button6.setText("Find a Calmora Therapist");
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button8.setLeft(mostCurrent._button6.getLeft());
 }else {
// Page 1 restores button3 and puts button6 back at 5/8.
mostCurrent._button8.setText("Next >");
mostCurrent._button1.setText("INSTRUCTIONS");
mostCurrent._button2.setText("Play Click Track 1");
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button3.setText("Play Click Track 2");
mostCurrent._button5.setText("Welcome Video");
mostCurrent._button5.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button6.setTop((int) (mostCurrent.layoutValues.Height/(double)8*5));
mostCurrent._button6.setText("Legal stuff & terms of use");
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button8.setLeft((mostCurrent._button6.getLeft()+mostCurrent._button6.getWidth())-mostCurrent._button8.getWidth());
 };
// The exit button sits 5 px under button8, and its height is clipped so it ends at the screen
// bottom. On 480x800: button8 top 590, bottom 678, button4 top 683, bottom 771, so no clip.
mostCurrent._button4.setTop(mostCurrent._button8.getHeight()+mostCurrent._button8.getTop()+5);
mostCurrent._button4.setHeight((int) (mostCurrent.layoutValues.Height/(double)9));
if (mostCurrent._button4.getTop()+mostCurrent._button4.getHeight()>mostCurrent.layoutValues.Height) { 
mostCurrent._button4.setHeight(mostCurrent.layoutValues.Height-mostCurrent._button4.getTop());
 };
// One fifth wide, 10 px from the right edge.
mostCurrent._button4.setWidth((int) (mostCurrent.layoutValues.Width/(double)5));
mostCurrent._button4.setLeft(mostCurrent.layoutValues.Width-mostCurrent._button4.getWidth()-10);
// The three social icons are squares one twelfth of the width, placed left to right with half an
// icon between them, all at Height/7*7 (the screen height up to rounding) minus button4's height
// minus 10. On 480 wide: size 40, lefts 40, 100 and 160.
mostCurrent._imageview5.setWidth((int) (mostCurrent.layoutValues.Width/(double)12));
mostCurrent._imageview5.setHeight((int) (mostCurrent.layoutValues.Width/(double)12));
mostCurrent._imageview5.setTop((int) (((mostCurrent.layoutValues.Height/(double)7)*7)-mostCurrent._button4.getHeight()-10));
mostCurrent._imageview5.setLeft((int) (mostCurrent.layoutValues.Width/(double)12));
mostCurrent._imageview6.setWidth((int) (mostCurrent.layoutValues.Width/(double)12));
mostCurrent._imageview6.setHeight((int) (mostCurrent.layoutValues.Width/(double)12));
mostCurrent._imageview6.setTop((int) (((mostCurrent.layoutValues.Height/(double)7)*7)-mostCurrent._button4.getHeight()-10));
mostCurrent._imageview6.setLeft((int) (mostCurrent._imageview5.getLeft()+mostCurrent._imageview5.getWidth()+mostCurrent._imageview6.getWidth()/(double)2));
mostCurrent._imageview7.setWidth((int) (mostCurrent.layoutValues.Width/(double)12));
mostCurrent._imageview7.setHeight((int) (mostCurrent.layoutValues.Width/(double)12));
mostCurrent._imageview7.setTop((int) (((mostCurrent.layoutValues.Height/(double)7)*7)-mostCurrent._button4.getHeight()-10));
mostCurrent._imageview7.setLeft((int) (mostCurrent._imageview6.getLeft()+mostCurrent._imageview6.getWidth()+mostCurrent._imageview7.getWidth()/(double)2));
// imageview11 is centered in the margin left of button5, at 5/8 of the height; on 480 wide:
// (80-40)/2 = 20.
mostCurrent._imageview11.setWidth((int) (mostCurrent.layoutValues.Width/(double)12));
mostCurrent._imageview11.setHeight((int) (mostCurrent.layoutValues.Width/(double)12));
mostCurrent._imageview11.setTop((int) (mostCurrent.layoutValues.Height/(double)8*5));
mostCurrent._imageview11.setLeft((int) ((mostCurrent._button5.getLeft()-mostCurrent._imageview11.getWidth())/(double)2));
// panel1 covers the full screen while a track plays.
mostCurrent._panel1.setWidth(mostCurrent.layoutValues.Width);
mostCurrent._panel1.setHeight(mostCurrent.layoutValues.Height);
mostCurrent._panel1.setTop(0);
mostCurrent._panel1.setLeft(0);
// Both seek bars are three quarters wide and centered; seekbar1 sits at 2/8 and seekbar2 at 4/8.
mostCurrent._seekbar1.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._seekbar1.setWidth((int) (mostCurrent.layoutValues.Width/(double)4*3));
mostCurrent._seekbar1.setHeight((int) (mostCurrent.layoutValues.Height/(double)9));
mostCurrent._seekbar1.setLeft((int) ((mostCurrent.layoutValues.Width-mostCurrent._seekbar1.getWidth())/(double)2));
mostCurrent._seekbar1.setTop((int) (mostCurrent.layoutValues.Height/(double)8*2));
mostCurrent._seekbar2.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._seekbar2.setWidth((int) (mostCurrent.layoutValues.Width/(double)4*3));
mostCurrent._seekbar2.setHeight((int) (mostCurrent.layoutValues.Height/(double)9));
mostCurrent._seekbar2.setTop((int) (mostCurrent.layoutValues.Height/(double)8*4));
mostCurrent._seekbar2.setLeft((int) ((mostCurrent.layoutValues.Width-mostCurrent._seekbar2.getWidth())/(double)2));
// label3 shows the track title 2 px from the top.
mostCurrent._label3.setTop(2);
mostCurrent._label3.setHeight((int) (mostCurrent.layoutValues.Height/(double)9));
mostCurrent._label3.setWidth((int) (mostCurrent.layoutValues.Width/(double)4*3.5));
mostCurrent._label3.setLeft((int) ((mostCurrent.layoutValues.Width-mostCurrent._label3.getWidth())/(double)2));
// label1 and label2 sit one slot above their seek bars, at 1/8 and 3/8.
mostCurrent._label1.setWidth((int) (mostCurrent.layoutValues.Width/(double)4*3));
mostCurrent._label1.setHeight((int) (mostCurrent.layoutValues.Height/(double)9));
mostCurrent._label1.setLeft((int) ((mostCurrent.layoutValues.Width-mostCurrent._seekbar1.getWidth())/(double)2));
mostCurrent._label1.setTop((int) (mostCurrent.layoutValues.Height/(double)8));
mostCurrent._label2.setWidth((int) (mostCurrent.layoutValues.Width/(double)4*3));
mostCurrent._label2.setHeight((int) (mostCurrent.layoutValues.Height/(double)9));
mostCurrent._label2.setTop((int) (mostCurrent.layoutValues.Height/(double)8*3));
mostCurrent._label2.setLeft((int) ((mostCurrent.layoutValues.Width-mostCurrent._seekbar2.getWidth())/(double)2));
// label4 holds the rotating tip directly under seekbar2.
mostCurrent._label4.setWidth((int) (mostCurrent.layoutValues.Width/(double)4*3.8));
mostCurrent._label4.setHeight((int) (mostCurrent.layoutValues.Height/(double)9));
mostCurrent._label4.setTop(mostCurrent._seekbar2.getHeight()+mostCurrent._seekbar2.getTop());
mostCurrent._label4.setLeft((int) ((mostCurrent.layoutValues.Width-mostCurrent._label4.getWidth())/(double)2));
// Three square icons one ninth of the width at 6/8 height: imageview8 is placed so that five icon
// widths are centered, and imageview9 and imageview10 sit two and four widths to its right,
// leaving one-icon gaps. On 480 wide: size 53, left (480-265)/2 = 107, then 213 and 319.
mostCurrent._imageview8.setWidth((int) (mostCurrent.layoutValues.Width/(double)9));
mostCurrent._imageview8.setHeight((int) (mostCurrent.layoutValues.Width/(double)9));
mostCurrent._imageview8.setTop((int) (mostCurrent.layoutValues.Height/(double)8*6));
mostCurrent._imageview8.setLeft((int) (((mostCurrent.layoutValues.Width-(mostCurrent._imageview8.getWidth()*5))/(double)2)));
mostCurrent._imageview9.setWidth((int) (mostCurrent.layoutValues.Width/(double)9));
mostCurrent._imageview9.setHeight((int) (mostCurrent.layoutValues.Width/(double)9));
mostCurrent._imageview9.setTop((int) (mostCurrent.layoutValues.Height/(double)8*6));
mostCurrent._imageview9.setLeft(mostCurrent._imageview8.getLeft()+(mostCurrent._imageview8.getWidth()*2));
mostCurrent._imageview10.setWidth((int) (mostCurrent.layoutValues.Width/(double)9));
mostCurrent._imageview10.setHeight((int) (mostCurrent.layoutValues.Width/(double)9));
mostCurrent._imageview10.setTop((int) (mostCurrent.layoutValues.Height/(double)8*6));
mostCurrent._imageview10.setLeft(mostCurrent._imageview8.getLeft()+(mostCurrent._imageview8.getWidth()*4));
// _tipindex 3 makes the fourth tip text the first one shown.
_tickcounter = 0;
_tipindex = 3;
return "";
}
/**
 * Leaves the player and timer as they are.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Reapplies the playback state when the activity comes back; _exitrequested, set by the exit
 * button, makes any later resume exit as well.
 */
public static String  _activity_resume() throws Exception{
if (_trackplaying==anywheresoftware.b4a.keywords.Common.True) { 
// A track the user paused stays paused.
if (_paused==anywheresoftware.b4a.keywords.Common.False) { 
_player.Play();
 };
_hidecontrols();
 };
if (_exitrequested==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Both pages share the same buttons, so the current label picks the action: the page-2 label opens
 * a resources page in the browser; otherwise instructions.mp3 plays.
 */
public static String  _button1_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
if (mostCurrent._button1.getText().equals("Your Extra FREE Resources")) { 
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_pi.OpenBrowser("http://www.calmora.example/free-therapy-resources-mobile.php"));
 }else {
// Track start sequence shared with button2 and button3: hide the menu, reset progress, mark as
// playing, show the panel, load and play the asset, then start the 1 s timer. _timer1_tick is
// called once directly so the position shows at once instead of after the first second.
_currenttrack = "instructions.mp3";
_hidecontrols();
mostCurrent._seekbar1.setValue(0);
_trackplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setText("Instructions");
_player.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_currenttrack);
_player.Play();
_positiontimer.Initialize(processBA,"timer1",1000);
_timer1_tick();
_positiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * The page-2 label opens a forum page; otherwise clicktrack_1.mp3 plays with the same steps as
 * _button1_click.
 */
public static String  _button2_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
if (mostCurrent._button2.getText().equals("FREE Calmora Forum")) { 
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_pi.OpenBrowser("http://calmoraforum.example/search"));
 }else {
_currenttrack = "clicktrack_1.mp3";
_hidecontrols();
mostCurrent._seekbar1.setValue(0);
_trackplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setText("ClickTrack_1");
_player.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_currenttrack);
_player.Play();
_positiontimer.Initialize(processBA,"timer1",1000);
_timer1_tick();
_positiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * The page-2 label opens a sign-up page; otherwise clicktrack_2.mp3 plays with the same steps as
 * _button1_click.
 */
public static String  _button3_click() throws Exception{
boolean _mobiledevice = false;
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
if (mostCurrent._button3.getText().equals("Join the mailing list")) { 
// The size is read again here; 320x480 counts as small because its width is under 400, while
// 480x800 gets the other page.
mostCurrent.layoutValues = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_mobiledevice = false;
// Small screens get the phone version of the sign-up page
if ((mostCurrent.layoutValues.Width<400) || (mostCurrent.layoutValues.Height<400)) { 
_mobiledevice = anywheresoftware.b4a.keywords.Common.True;
 }else {
_mobiledevice = anywheresoftware.b4a.keywords.Common.False;
 };
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
if (_mobiledevice==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_pi.OpenBrowser("http://www.calmora.example/selfhelpmobilephone1.php"));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_pi.OpenBrowser("http://www.calmora.example/selfhelpmobile.php"));
 };
 }else {
_currenttrack = "clicktrack_2.mp3";
_hidecontrols();
mostCurrent._seekbar1.setValue(0);
_trackplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label3.setText("ClickTrack_2");
_player.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_currenttrack);
_player.Play();
_positiontimer.Initialize(processBA,"timer1",1000);
_timer1_tick();
_positiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Sets the flag before exiting; activity_resume checks it.
 */
public static String  _button4_click() throws Exception{
_exitrequested = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Both labels open a video page in the browser; the label only picks which one.
 */
public static String  _button5_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
if (mostCurrent._button5.getText().equals("Happiness Calmora Video")) { 
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_pi.OpenBrowser("http://www.calmora.example/behappymobile.php"));
 }else {
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_pi.OpenBrowser("http://www.calmora.example/calmoravideomobile.php"));
 };
return "";
}
/**
 * Both labels open a page in the browser; the label only picks which one.
 */
public static String  _button6_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
if (mostCurrent._button6.getText().equals("Find a Calmora Therapist")) { 
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_pi.OpenBrowser("https://www.calmoraregister.example"));
 }else {
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_pi.OpenBrowser("https://www.calmora.example/legalapp.php"));
 };
return "";
}
/**
 * Switches pages by the button's own label: any label other than '< Previous' moves to page 2. The
 * two branches repeat the page blocks in activity_create, so a change to one should be copied to
 * the other.
 */
public static String  _button8_click() throws Exception{
if (mostCurrent._button8.getText().equals("< Previous")==false) { 
_pagenumber = 2;
mostCurrent._button8.setText("< Previous");
mostCurrent._button1.setText("Your Extra FREE Resources");
mostCurrent._button2.setText("FREE Calmora Forum");
if (_mailinglisthidden==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._button6.setTop(mostCurrent._button3.getTop());
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._button3.setText("Join the mailing list");
mostCurrent._button5.setText("Happiness Calmora Video");
mostCurrent._button6.setText("Find a Calmora Therapist");
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button8.setLeft(mostCurrent._button6.getLeft());
 }else {
_pagenumber = 1;
mostCurrent._button8.setText("Next >");
mostCurrent._button1.setText("INSTRUCTIONS");
mostCurrent._button2.setText("Play Click Track 1");
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button3.setText("Play Click Track 2");
mostCurrent._button5.setText("Welcome Video");
mostCurrent._button6.setTop((int) (mostCurrent.layoutValues.Height/(double)8*5));
mostCurrent._button6.setText("Legal stuff & terms of use");
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button8.setLeft((mostCurrent._button6.getLeft()+mostCurrent._button6.getWidth())-mostCurrent._button8.getWidth());
 };
return "";
}
/**
 * button9 starts disabled and _hidecontrols hides it; this handler brings the exit button back and
 * hides panel2 with its web view.
 */
public static String  _button9_click() throws Exception{
mostCurrent._button4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
// Formats a time in milliseconds as m:ss
public static String  _formattime(int _time) throws Exception{
int _totalsecs = 0;
int _mins = 0;
int _secs = 0;
// Rounds to whole seconds before splitting: 125600 ms gives 126 s, then 2 minutes and 6 seconds,
// shown as 2:06 because seconds get at least two digits.
_totalsecs = (int) anywheresoftware.b4a.keywords.Common.Round(_time/(double)1000);
_mins = (int) anywheresoftware.b4a.keywords.Common.Floor(_totalsecs/(double)60);
_secs = _totalsecs%60;
return (anywheresoftware.b4a.keywords.Common.NumberFormat(_mins,1,0)+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_secs,2,0));
}
/**
 * The flag is set before the call, so a failed run is not retried; its exception is rethrown
 * unchecked.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * True between onCreate or onResume and onPause, while mostCurrent is set.
 */
public static boolean isAnyActivityVisible() {
return main.mostCurrent != null;}

/**
 * Runs for each new activity through initializeGlobals, giving mostCurrent fresh wrappers before
 * Layout1 loads; the tip counters are reset here too.
 */
public static String  _globals() throws Exception{
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent.layoutValues = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekbar2 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
_tickcounter = 0;
_tipindex = 0;
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._button8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._button9 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageview6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview8 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview9 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview10 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview11 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview12 = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Hides and disables the menu buttons and social icons, and hides the header, imageview12 and
 * imageview11, so only the playback panel is usable; _stopandrestorecontrols reverses it.
 */
public static String  _hidecontrols() throws Exception{
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview12.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button8.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button9.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview7.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview11.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview11.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * A failed request only shows a notice; the default links and empty smile and message values stay
 * in place.
 */
public static String  _httpclient1_responseerror(String _reason,int _statuscode,int _taskid) throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Some functions fail without 3G or Wifi","Internet Connection Needed",mostCurrent.activityBA);
return "";
}
/**
 * Reads the body as UTF-8 and pulls each value from between the first opening tag and its closing
 * tag. A missing tag, or a closing tag before the opening one, leaves the previous value.
 */
public static String  _httpclient1_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
_responsetext = _response.GetString("UTF8");
// Optional values sent by the server between <tag> and </tag> markers
if ((_responsetext.length()>10) && (_responsetext.length()<1500)) { 
if ((_responsetext.indexOf("<google>")>=0) && (_responsetext.indexOf("</google>")>_responsetext.indexOf("<google>"))) { 
// Each offset is the opening tag's length: 8 for google, 10 for facebook, 9 for twitter, 7 for
// smile, 9 for message. For 'x<twitter>abc</twitter>' the value is 'abc'.
_googleurl = _responsetext.substring(_responsetext.indexOf("<google>")+8,_responsetext.indexOf("</google>"));
 };
if ((_responsetext.indexOf("<facebook>")>=0) && (_responsetext.indexOf("</facebook>")>_responsetext.indexOf("<facebook>"))) { 
_facebookurl = _responsetext.substring(_responsetext.indexOf("<facebook>")+10,_responsetext.indexOf("</facebook>"));
 };
if ((_responsetext.indexOf("<twitter>")>=0) && (_responsetext.indexOf("</twitter>")>_responsetext.indexOf("<twitter>"))) { 
_twitterurl = _responsetext.substring(_responsetext.indexOf("<twitter>")+9,_responsetext.indexOf("</twitter>"));
 };
if ((_responsetext.indexOf("<smile>")>=0) && (_responsetext.indexOf("</smile>")>_responsetext.indexOf("<smile>"))) { 
_smileurl = _responsetext.substring(_responsetext.indexOf("<smile>")+7,_responsetext.indexOf("</smile>"));
// Only enables imageview11; it becomes visible when the splash is dismissed or the controls are
// restored.
if (_smileurl.equals("") == false) { 
mostCurrent._imageview11.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
if ((_responsetext.indexOf("<message>")>=0) && (_responsetext.indexOf("</message>")>_responsetext.indexOf("<message>"))) { 
_message = _responsetext.substring(_responsetext.indexOf("<message>")+9,_responsetext.indexOf("</message>"));
// The smile value is parsed just above, so the message box appears only when this response carried
// no smile URL.
if ((_smileurl.equals("")) && (_message.equals("") == false)) { 
_showmessagedialog = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.Msgbox(_message,"",mostCurrent.activityBA);
_showmessagedialog = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
return "";
}
/**
 * Tapping the splash dismisses it for the rest of the process, places the header as
 * activity_create does, brings button4 to the front, and shows the social icons, imageview12 and,
 * when a smile URL exists, imageview11.
 */
public static String  _imageview1_click() throws Exception{
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent.layoutValues = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._imageview3.setLeft(0);
mostCurrent._imageview3.setTop(0);
mostCurrent._imageview3.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pstecdolphiondark.gif").getObject());
mostCurrent._imageview3.setHeight((int) (mostCurrent.layoutValues.Height/(double)9));
mostCurrent._imageview3.setWidth(mostCurrent._imageview3.getHeight()*8);
if (mostCurrent._imageview3.getWidth()>mostCurrent.layoutValues.Width) { 
mostCurrent._imageview3.setWidth(mostCurrent.layoutValues.Width);
 };
_splashdismissed = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._button4.BringToFront();
mostCurrent._imageview5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview5.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview6.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview7.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview12.setVisible(anywheresoftware.b4a.keywords.Common.True);
if ((_smileurl.equals("") == false)) { 
mostCurrent._imageview11.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview11.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Stop: marks the track as paused so activity_resume will not restart it, then stops playback and
 * brings the menu back.
 */
public static String  _imageview10_click() throws Exception{
_paused = anywheresoftware.b4a.keywords.Common.True;
_stopandrestorecontrols();
return "";
}
/**
 * Hides itself and sets _smiledismissed so later restores keep it hidden, then opens _smileurl in
 * the browser.
 */
public static String  _imageview11_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _sm = null;
mostCurrent._imageview11.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview11.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview11.setTop(0);
_smiledismissed = anywheresoftware.b4a.keywords.Common.True;
_sm = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_sm.OpenBrowser(_smileurl));
return "";
}
/**
 * Each social icon opens the link current at tap time, so server-supplied links take effect once
 * the response has arrived.
 */
public static String  _imageview5_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _soc = null;
_soc = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_soc.OpenBrowser(_facebookurl));
return "";
}
public static String  _imageview6_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _soc = null;
_soc = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_soc.OpenBrowser(_googleurl));
return "";
}
public static String  _imageview7_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _soc = null;
_soc = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_soc.OpenBrowser(_twitterurl));
return "";
}
/**
 * Clears _paused and plays; the timer has been running since the track started.
 */
public static String  _imageview8_click() throws Exception{
_paused = anywheresoftware.b4a.keywords.Common.False;
_player.Play();
return "";
}
/**
 * _paused stops activity_resume from restarting playback; the timer keeps ticking, but
 * _timer1_tick does nothing while the player is not playing.
 */
public static String  _imageview9_click() throws Exception{
_paused = anywheresoftware.b4a.keywords.Common.True;
_player.Pause();
return "";
}
/**
 * Resets every static field and creates the player, timer and HTTP client;
 * initializeProcessGlobals runs it once per process before _globals and activity_create.
 */
public static String  _process_globals() throws Exception{
_splashdismissed = false;
_showmessagedialog = false;
_exitrequested = false;
_trackplaying = false;
_paused = false;
_currenttrack = "";
_pagenumber = 0;
_player = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_positiontimer = new anywheresoftware.b4a.objects.Timer();
_splashurl = "";
_httpclient1 = new anywheresoftware.b4a.http.HttpClientWrapper();
_responsetext = "";
_googleurl = "";
_facebookurl = "";
_twitterurl = "";
_message = "";
_smileurl = "";
_smiledismissed = false;
_mailinglisthidden = false;
return "";
}
/**
 * Called from each _timer1_tick while the player is playing; the label changes on every fifth
 * call. When the counter passes 4 it goes back to 0, the tip for _tipindex is shown and the index
 * advances, wrapping after 4, and index 4 clears the label. Starting from counter 0 and index 3:
 * the fifth call shows tip 3, the tenth blanks the label, the fifteenth shows tip 0.
 */
public static String  _rotatetip() throws Exception{
_tickcounter = _tickcounter+1;
if (_tickcounter>4) { 
_tickcounter = 0;
if ((_tipindex==0)) { 
mostCurrent._label4.setText("Free forum for Calmora");};
if ((_tipindex==1)) { 
mostCurrent._label4.setText("Tell your friends about the free Calmora app");};
if ((_tipindex==2)) { 
mostCurrent._label4.setText("Learn from the free interviews about Calmora");};
if ((_tipindex==3)) { 
mostCurrent._label4.setText("Many professionals now use Calmora");};
if ((_tipindex==4)) { 
mostCurrent._label4.setText("");};
_tipindex = _tipindex+1;
if (_tipindex>4) { 
_tipindex = 0;};
 };
return "";
}
/**
 * Only user drags seek; the timer's own setValue calls are ignored, so playback is not pushed back
 * on each tick. The value is taken as a percentage of the duration: 25 on a 200000 ms track seeks
 * to 50000 ms.
 */
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
if (_userchanged) { 
_player.setPosition((int) ((_value/(double)100)*_player.getDuration()));
mostCurrent._label1.setText("Position: "+_formattime(_player.getPosition())+" ("+_formattime(_player.getDuration())+")");
// Refreshes the bar and tips at once instead of waiting for the next tick.
_timer1_tick();
 };
return "";
}
/**
 * Reads the bar itself and uses its value over 100 as the volume for both channels, so 50 gives
 * 0.5.
 */
public static String  _seekbar2_valuechanged(int _value,boolean _userchanged) throws Exception{
_player.SetVolume((float) (mostCurrent._seekbar2.getValue()/(double)100),(float) (mostCurrent._seekbar2.getValue()/(double)100));
return "";
}
/**
 * Stops playback and the timer, reverses _hidecontrols, then sets the button3 slot for the current
 * page, judged by button8's label or _pagenumber.
 */
public static String  _stopandrestorecontrols() throws Exception{
_player.Stop();
_positiontimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_trackplaying = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Page 2 case: hides button3 and moves button6 up, as _button8_click does.
if ((mostCurrent._button8.getText().equals("< Previous") || _pagenumber==2) && _mailinglisthidden==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._button6.setTop(mostCurrent._button3.getTop());
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Page 1 case; if both checks match, this one runs last and its layout is the one kept.
if (mostCurrent._button8.getText().equals("Next >") || _pagenumber==1) { 
mostCurrent._button6.setTop((int) (mostCurrent.layoutValues.Height/(double)8*5));
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._button4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button5.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button6.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button8.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button8.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview5.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview6.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview7.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview12.setVisible(anywheresoftware.b4a.keywords.Common.True);
// imageview11 comes back only while a smile URL exists and has not been tapped.
if ((_smileurl.equals("") == false && _smiledismissed==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._imageview11.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview11.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Updates progress only while the player is playing, so a paused or stopped track freezes the bar,
 * the label and the tips. The bar gets the position as a percentage: 30000 of 120000 ms gives 25.
 */
public static String  _timer1_tick() throws Exception{
if (_player.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._seekbar1.setValue((int) ((_player.getPosition()/(double)_player.getDuration())*100));
mostCurrent._label1.setText("Position: "+_formattime(_player.getPosition())+" ("+_formattime(_player.getDuration())+")");
_rotatetip();
 };
return "";
}
}
