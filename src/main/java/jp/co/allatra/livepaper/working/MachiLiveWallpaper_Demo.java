/*
 * A live wallpaper that animates a sprite character over a background image and reacts to device
 * state. The service gathers that state into shared fields: a missed-call flag from the call log
 * (queryCallLog and the content observer), a battery level from battery broadcasts, signal
 * strength from the phone listener, and a tilt code from the accelerometer. The engine reads these
 * fields when it picks the next animation. Each frame is drawn into an offscreen bitmap, rotated
 * for landscape, posted to the surface, and redrawn every 40 ms while visible. Frame arrays of
 * drawable ids come from ConfigOrigin and are swapped among three sets by time of day. Touch lets
 * the user drag the sprite or trigger a touch animation.
 */
package jp.co.allatra.livepaper.working;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.provider.CallLog;
import android.service.wallpaper.WallpaperService;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Random;

import jp.co.allatra.livepaper.working.list.ConfigOrigin;

/**
 * The service itself is the accelerometer listener: onCreate registers it with the SensorManager
 * and onDestroy unregisters it.
 */
public class MachiLiveWallpaper_Demo extends WallpaperService implements SensorEventListener{
	private final Handler mHandler = new Handler();
	/**
	 * Active window measured in drawn frames of i_index. Below it, frames advance every tick and
	 * moves() runs. After it, the sprite rests on its last frame until a touch resets i_index. At
	 * the 40 ms repost delay this is at least about 5.2 s.
	 */
	private static final int setTimer = 130;
	/**
	 * Static because the static nested listener and receiver write them. battery_Level holds
	 * the battery percentage, and setArrayImage compares it with 65 and 35. tel_signal is kept
	 * in a 0–100 range by MyPhoneStateListener.
	 */
	private static int battery_Level,tel_signal;
	/**
	 * Twenty floats laid out as a 4×5 identity colour matrix in the row order ColorMatrix uses:
	 * ones on the diagonal and zero offsets, so colours pass through unchanged.
	 */
	public static final float[] array = {1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F,
			0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
	/**
	 * Surface size from the latest onSurfaceChanged. onTouchEvent uses it to map touches back into
	 * unrotated coordinates.
	 */
	int disp_w,disp_h;
	/**
	 * Tilt code set by onSensorChanged: 0 level, 1 x above 5, 2 x below -5, 3 y below -2, 4 y
	 * above 1 with z below -1. Walks speed up when the tilt matches their direction, and getRandom
	 * turns a tilt into a directed walk.
	 */
	private int sensorDirection = 0;
	/**
	 * Display rotation as returned by getOrientation (0–3), or 0 whenever the surface is portrait.
	 * drawFrame compares the live rotation with this value and rebuilds the offscreen bitmap when
	 * they differ.
	 */
	private int directionType;
	/**
	 * Frames drawn since the last touch or visibility change. It is reset to 0 on touch and on
	 * becoming visible, set to 1 on screen-on, and increased once per visible frame in drawFrame.
	 */
	private int i_index;
	/**
	 * True when at least one call-log row is a missed call whose NEW column is 1 or more. Both
	 * queryCallLog and MissedCallContentObserver rewrite it on every scan.
	 */
	private boolean laidian = false;
	/**
	 * Set when the surface changes and cleared when the wallpaper becomes visible.
	 */
	private boolean onSurfaceChangeFlg = false;
	private PhoneStateListener mPhoneStateListener = new MyPhoneStateListener();
	private TelephonyManager mTelManager = null;
	/**
	 * The context passed here is this service. The observer only uses it inside onChange, which
	 * can only arrive after onCreate has registered it.
	 */
	private MissedCallContentObserver mcco  = new MissedCallContentObserver(this, new Handler());
	/**
	 * Surface canvas, locked and posted once per drawFrame call.
	 */
	private Canvas canvasSys;
	private BatteryReceiver mBatteryReceiver = new BatteryReceiver();
	/**
	 * Canvas over the offscreen bitmap bit. All layers are drawn here first, then the whole bitmap
	 * is rotated onto canvasSys.
	 */
	private Canvas bitCanvas;
	@Override
	public Engine onCreateEngine() {
		// Runs before MyEngine is constructed, because the engine's field initializers read the
		// ConfigOrigin frame arrays.
		ConfigOrigin.init();
		// Run before constructing the engine so that init_Sprite already sees the current
		// missed-call flag.
		queryCallLog();
		return new MyEngine();
	}
	/**着信*/
	void queryCallLog() {
		// Clears the flag first, so the result reflects only the current log. The whole log is
		// scanned, and any single unacknowledged missed call is enough to leave laidian true.
		laidian = false;
	    Context ctx = getApplicationContext();

	    Cursor csr = ctx.getContentResolver().query(
	        CallLog.Calls.CONTENT_URI,
	        new String[]{
	            CallLog.Calls.NUMBER,
	            CallLog.Calls.TYPE,
	            CallLog.Calls.NEW
	        },
	        null,
	        null,
	        CallLog.Calls.DEFAULT_SORT_ORDER);
      
	    while(csr.moveToNext()) {
	        String telNumberType = csr.getString(csr.getColumnIndexOrThrow(CallLog.Calls.TYPE));
	        // TYPE is read as text and parsed, so a non-numeric value would throw
	        // NumberFormatException and end the scan.
	        int callType = Integer.valueOf(telNumberType); 
	        switch (callType) {
	        // 不在着信の場合
	        case CallLog.Calls.MISSED_TYPE:  
	            // NEW at 1 or more marks a call the user has not yet acknowledged. Once the call
	            // is viewed, the next scan clears the flag.
	            if(csr.getInt(csr.getColumnIndex(CallLog.Calls.NEW))>=1){
	               laidian = true;
	            }
	            break;
	        }
	    }
	    // DBクローズ
	    csr.close();
	}
	/* 携帯品質 */
	private static class MyPhoneStateListener extends PhoneStateListener {
		public MyPhoneStateListener() {
			super();
		}

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			// Call-state events arrive through LISTEN_CALL_STATE, but no state triggers any
			// action.
			switch (state) {
			default:
				break;
			}
		}

		@Override
		public void onSignalStrengthsChanged(SignalStrength signalStrength) {
			super.onSignalStrengthsChanged(signalStrength);

			// The GSM reading is 0–31 ASU, with 99 meaning unknown. Unknown becomes 0 and the rest
			// is scaled to 0–100. For example, 15 gives round(15/31·100) = 48 and 31 gives 100.
			if (signalStrength.isGsm()) {
				// GSM携帯品質(0～31、99:不明)を0～100に換算する
				int gsm_signal = signalStrength.getGsmSignalStrength();
				if (gsm_signal == 99) {
					gsm_signal = 0;
				}
				tel_signal = Math.round((gsm_signal / 31f) * 100);
			} else {
				// CDMA携帯品質をdBm値で取得する
				int cdmaDbm = signalStrength.getCdmaDbm();

				// This linear value is replaced below by fixed buckets, except at dBm values no
				// bucket covers. -98 keeps round(15/2) = 8 and -109 keeps round(4/2) = 2. For
				// example, -90 first gives 12 and then becomes 80.
				tel_signal = Math.round((cdmaDbm + 113) / 2f);

				if (cdmaDbm >= -97) {
					tel_signal = 80;
				} else if (cdmaDbm < -98 && cdmaDbm >= -108) {
					tel_signal = 40;
				} else if (cdmaDbm < -109) {
					tel_signal = 10;
				}

			}
		}
	}

	/**
	 * Looks up the TelephonyManager on first use and caches it for both the register and
	 * unregister calls.
	 */
	private TelephonyManager getTelephonyManager() {
		if (mTelManager == null) {
			mTelManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		}
		return mTelManager;
	}
	@Override
	public void onCreate() {
		super.onCreate();

		// Listens for signal strength and call state. onDestroy cancels this with LISTEN_NONE.
		getTelephonyManager().listen(mPhoneStateListener,PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CALL_STATE);
		
		    IntentFilter filter = new IntentFilter();
		    filter.addAction(Intent.ACTION_BATTERY_CHANGED);
		    // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
		    // level at once rather than waiting for the next change.
		    registerReceiver(mBatteryReceiver, filter); // 電池残量の変動イベントを監視する
		    // With notifyForDescendants false, only notifications on the Calls URI itself reach
		    // the observer.
		    getContentResolver().registerContentObserver(
			        android.provider.CallLog.Calls.CONTENT_URI,false, mcco);
		    
		    sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
			// Accelerometer updates at the SENSOR_DELAY_UI rate drive sensorDirection.
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	public void onDestroy() {
		// Each registration made in onCreate is undone here. Leaving one out would keep this
		// destroyed service registered with the system.
		getTelephonyManager().listen(mPhoneStateListener,PhoneStateListener.LISTEN_NONE);
		unregisterReceiver(mBatteryReceiver);
		getContentResolver().unregisterContentObserver(mcco);
		sensorManager.unregisterListener(this);
		super.onDestroy();
	}
	
	SensorManager sensorManager; 
	/** 加速度センサーのX値 */
	float  sensorX;
	/** 加速度センサーのY値 */
	float  sensorY;
	/** 加速度センサーのZ値 */
	float  sensorZ;
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy){}
	@Override
	public void onSensorChanged(SensorEvent event) {
		// Order sets priority. The y axis is tested before x, so (6, -3, 0) yields 3, not 1, and
		// (6, 0, 9) yields 1. Values between the thresholds, such as x from -5 to 5 with level y,
		// yield 0.
		float[] values = event.values;
		if(values[1]<-2){
			sensorDirection = 3;
		}else if(values[1]>1&&values[2]<-1){
			sensorDirection = 4;
		}else if(values[0]>5){
			sensorDirection = 1;
		}else if(values[0]<-5){
			sensorDirection = 2;
		}else{
			sensorDirection = 0;
		}	
		// Raw axis values are kept only for the log line in onSurfaceChanged.
		sensorX = values[0];
		sensorY = values[1];
		sensorZ = values[2];		
	}
	
	private static class BatteryReceiver extends BroadcastReceiver {

	    @Override
	    public void onReceive(Context context, Intent intent) {

	      // 値取得
	      String action = intent.getAction();
	      if(action.equals(Intent.ACTION_BATTERY_CHANGED)) {

	        // Both extras default to 0 when absent.
	        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
	        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
	        // Stores the percentage, which setArrayImage compares with its bands.
	        battery_Level = 100 * level / scale;
	      }
	    }
	}

	/**
	 * A non-static inner class, so onChange can write the service's laidian flag. It repeats the
	 * same scan as queryCallLog whenever the call log changes.
	 */
	public class MissedCallContentObserver extends ContentObserver {
		private static final String TAG = "MissedCallContentObserver";
		private Context ctx;
		public MissedCallContentObserver(Context context, Handler handler){
			super(handler);
			ctx = context;
		}
		
		@Override
		public void onChange(boolean selfChange){
			// Resetting before the rescan means that acknowledging all missed calls turns the flag
			// off at the next change.
			laidian = false;
			  Cursor csr = ctx.getContentResolver().query(
				        CallLog.Calls.CONTENT_URI,
				        new String[]{
				            CallLog.Calls.NUMBER,
				            CallLog.Calls.TYPE,
				            CallLog.Calls.NEW
				        },
				        null,
				        null,
				        CallLog.Calls.DEFAULT_SORT_ORDER);

				    while(csr.moveToNext()) {
				        
				        // DBからデータ取得
				        String telNumberType = csr.getString(csr.getColumnIndexOrThrow(CallLog.Calls.TYPE));
				        
				        // コールタイプにより処理を分ける
				        int callType = Integer.valueOf(telNumberType); 
				        switch (callType) {
				        // 不在着信の場合
				        case CallLog.Calls.MISSED_TYPE:   
				            if(csr.getInt(csr.getColumnIndex(CallLog.Calls.NEW))>=1){
				            	laidian = true;
				            }
				            break;
				        }
				    }
				    // DBクローズ
				    csr.close();
							
				}
		}
	
	/**
	 * Draw a simple looping animation.
	 */
	private class MyEngine extends Engine {
		/**
		 * Horizontal pixel offset from launcher scrolling. It is recorded here but not used when
		 * drawing.
		 */
		private float mOffset;
		private Canvas canvas;
		private Matrix matrix;
		private Bitmap bgBitmap;
		private Bitmap spriteImage;
		private Bitmap dialogBitmap;
		private int moveIndex;
		/**
		 * Rebuilt by getWh to cover the offscreen area.
		 */
		private Rect rect;
		/**
		 * Offscreen size, latched the first time getWh sees it at 0. Later surface or rotation
		 * changes keep the first values.
		 */
		private int width;
		private int height;
		private boolean rotate=false;
		/**
		 * Ratio of the offscreen width to half the desired wallpaper width. Touch coordinates are
		 * multiplied by it to reach offscreen pixels.
		 */
		private float rate = 1;
		/**
		 * Offscreen width divided by 480. Sprite positions live in a 480-wide layout space and are
		 * multiplied by this when drawn. For example, a 720 px width gives 1.5.
		 */
		private float scaleNum = 1;
		private int dialog_x=144;
		private int dialog_y=100;
		private SharedPreferences preferences;
		/**
		 * True while a finger holds the sprite. It stops frame advance and automatic movement, and
		 * makes getRandom choose code 24.
		 */
		private boolean sprite_move = false;
		/**
		 * Frames of the current animation. moves() and drawSpriteBitmap test it by identity
		 * against the named arrays, so it must hold the same array reference and never a copy.
		 */
		private int[] sprite_Array;
		/**
		 * Speech frames read with the same sprite_index as sprite_Array, or null for animations
		 * without speech.
		 */
		private int[] dialog_Array;
		private boolean dialog_show;
		/**
		 * Edge latch for tilting. getRandom fires once when a tilt begins, and the latch resets
		 * only after the device returns to level.
		 */
		private boolean mSen = false;
		private boolean mVisible;
		/**
		 * Alternates picks in getRandom: when true the next pick is a walk, otherwise an idle
		 * pose. Hitting an edge while walking sets it so that another walk follows.
		 */
		private boolean ismove = false;
		/**
		 * Set from the first drawn frame and then fixed at 256 layout units. The bounds checks and
		 * touch hit boxes use them.
		 */
		private int sprite_w,sprite_h;
		boolean downis = false;
		/**
		 * Offset of the grab point inside the sprite, in offscreen pixels. Subtracting it while
		 * dragging keeps the sprite from jumping under the finger.
		 */
		int grab_x = -1, grab_y = -1;
		/**
		 * Offscreen bitmap. Null forces drawFrame to recreate it at the next frame.
		 */
		private Bitmap bit = null;
		private Paint bgPaint;
		private SharedPreferences.Editor editor;
		private int preTouch_x;
		private int preTouch_y;
		/**
		 * Becomes true once the finger has moved past the drag threshold after a press on the
		 * sprite. On release, it separates a drag from a tap.
		 */
		private boolean move_chkFlg = false;//移動チェックフラグ
		private Paint mPaint = new Paint(
				Paint.ANTI_ALIAS_FLAG);
		/**
		 * Background per time slot, indexed 0–2 by setImage. All three slots hold the same
		 * resource.
		 */
		private int[] bg_bitmap = { 
				R.drawable.back_a_0001,
				R.drawable.back_a_0001, 
				R.drawable.back_a_0001,
		};
		/* 待機 */
		private int[] sprite0_i = ConfigOrigin.get_de_teiichi_00();
		/**
		 * Each dialog array is indexed with the same frame index as its sprite array, so it needs
		 * at least as many entries as that array.
		 */
		private int[] dailog0_i = ConfigOrigin.get_dailog_00();
		private int[] sprite1_i = ConfigOrigin.get_de_teiichi_01();
		private int[] dailog1_i = ConfigOrigin.get_dailog_01();
		private int[] sprite2_i = ConfigOrigin.get_de_teiichi_02();
		private int[] dailog2_i = ConfigOrigin.get_dailog_02();

		private int[] sprite3_i = ConfigOrigin.get_de_teiichi_03();
		private int[] dailog3_i = ConfigOrigin.get_dailog_03();

		private int[] sprite4_i = ConfigOrigin.get_de_teiichi_04();
		private int[] dailog4_i = ConfigOrigin.get_dailog_04();

		private int[] sprite5_i = ConfigOrigin.get_de_teiichi_05();
		private int[] dailog5_i = ConfigOrigin.get_dailog_05();

		private int[] sprite6_i = ConfigOrigin.get_de_teiichi_06();
		private int[] dailog6_i = ConfigOrigin.get_dailog_06();

		private int[] sprite7_i = ConfigOrigin.get_de_teiichi_07();
		private int[] dailog7_i = ConfigOrigin.get_dailog_07();

		private int[] sprite8_i = ConfigOrigin.get_de_teiichi_08();
		private int[] dailog8_i = ConfigOrigin.get_dailog_08();

		/* 移動 */
		private int[] sprite9_i = ConfigOrigin.get_de_walk_up();
		/**
		 * The *_i1 walk variants serve tilt-driven walks (codes 20–23). The plain ones serve
		 * random walks (codes 11–14).
		 */
		private int[] sprite9_i1 = ConfigOrigin.get_de_walk_up1();
		private int[] sprite10_i = ConfigOrigin.get_de_walk_down();
		private int[] sprite10_i1 = ConfigOrigin.get_de_walk_down1();
		private int[] sprite11_i = ConfigOrigin.get_de_walk_left();
		private int[] sprite11_i1 = ConfigOrigin.get_de_walk_left1();
		private int[] sprite12_i = ConfigOrigin.get_de_walk_right();
		private int[] sprite12_i1 = ConfigOrigin.get_de_walk_right1();
		/* 電池残量 */
		private int[] sprite13_i = ConfigOrigin.get_a_den_00();
		/**
		 * Battery poses, chosen in setArrayImage by battery_Level bands.
		 */
		private int[] sprite14_i = ConfigOrigin.get_a_den_01();
		private int[] sprite15_i = ConfigOrigin.get_a_den_02();
		/* タッチ */
		private int[] sprite16_i = ConfigOrigin.get_a_touch_00();
		/**
		 * Touch reactions, played after a tap on a walking sprite or a surface change during a
		 * drag.
		 */
		private int[] sprite17_i = ConfigOrigin.get_a_touch_01();
		/* 着信 */
		private int[] sprite18_i = ConfigOrigin.get_fu_toujou();
		/**
		 * Missed-call arrival and idle animations with their speech frames.
		 */
		private int[] dialog18_i = ConfigOrigin.get_fu_toujou_dialog();
		private int[] sprite19_i = ConfigOrigin.get_fu_teiichi_00();
		private int[] dialog19_i = ConfigOrigin.get_fu_teiichi_00_dialog();
		/* 登場 */
		private int[] sprite20_i = ConfigOrigin.get_de_toujou();
		/* Tap */
		private int[] sprite21_i = ConfigOrigin.get_tap_00();
		private int[] sprite22_i = ConfigOrigin.get_tap_01();
		/**
		 * matrix must exist before setImage, because getImage scales with it. scaleNum is still 1
		 * here, so backgrounds load unscaled until getWh sets the width and calls setImage again.
		 * The display receiver is registered once for each filter, so it receives both screen-off
		 * and screen-on.
		 */
		MyEngine(){
			super();
			reSetAllImage();
			System.gc();
			matrix = new Matrix();
			imageListInit();
			posListInit();
			bgPaint = new Paint();
			bgPaint.setColor(Color.BLACK);
			registerReceiver(mDisplayInfoReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
			registerReceiver(mDisplayInfoReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
			preferences = getSharedPreferences("machi", Context.MODE_PRIVATE);
			setImage();
			init_Sprite();
		}
		/*初期化*/
		private void init_Sprite(){
			 // With a pending missed call, the arrival animation plays with its speech shown.
			 // Otherwise the entrance animation plays without speech. Both start at frame 0 at
			 // layout position (200, 200).
			 if(laidian){dialog_show = true;}
			if(laidian){
				sprite_Array = null;
				sprite_Array = sprite18_i;
				dialog_Array = null;
				dialog_Array = dialog18_i;
				moveSprite(0);
			}else{
				sprite_Array = null;
				sprite_Array = sprite20_i;
				dialog_Array = null;
				moveSprite(0);}
			sprite_index = 0;
			sprite_x = 200;
			sprite_y =200;
		}	
		private void startAuth(Context context) {

		}
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			reSetAllImage();
			System.gc();
			// Without this the engine receives no touches, and onTouchEvent never runs.
			setTouchEventsEnabled(true);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			reSetAllImage();
			System.gc();
			// Removing the pending frame stops the draw loop for this engine.
			mHandler.removeCallbacks(mDrawFrame);
			// Undoes the screen-off / screen-on registration made by the constructor.
			unregisterReceiver(mDisplayInfoReceiver);
		}
		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder); 
		}
		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Marking the engine invisible first means any frame still finishing will not repost
			// itself.
			mVisible = false;
			mHandler.removeCallbacks(mDrawFrame);
		}
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			Log.d("TEST","■■onSurfaceChanged-----------"+format);
			// When a landscape surface is reported, the real rotation is read from the display. A
			// portrait surface forces rotation 0.
			onSurfaceChangeFlg = true;
			disp_w  = width;
	    	disp_h  = height;
	    	System.out.println("onSurfaceChange宽度:"+disp_w);
	    	System.out.println("onSurfaceChange高度:"+disp_h);
	    	if(width>height){
	    		 WindowManager wm = (WindowManager) getApplication().getSystemService(
	    				  Context.WINDOW_SERVICE);
	    		 Display display = wm.getDefaultDisplay();
	    		 directionType = display.getOrientation();
	    	}else{
	    		directionType = 0;
	    	}
			Log.d("TEST","sensorZ:"+(int)sensorZ+"/sensorX:"+(int)sensorX+"/sensorY:"+(int)sensorY);
			Log.d("TEST","disp_w:"+disp_w+"/disp_h:"+disp_h+"/directionType:"+directionType);
			// If the surface changes during a drag, the drag is cancelled. The grab offset is
			// reset from the sprite position, and one of the two touch animations plays at random.
			if (sprite_move) {
					grab_x = (int) (sprite_x * scaleNum);
					grab_y = (int) (sprite_y * scaleNum);
					int touchAnimation = new Random().nextInt(2);
					sprite_index = 0;
					if (touchAnimation == 0) {
						sprite_Array = null;
						sprite_Array = sprite16_i;
						dialog_Array = null;
						moveSprite(0);
					} else if (touchAnimation == 1) {
						sprite_Array = null;
						sprite_Array = sprite17_i;
						dialog_Array = null;
						moveSprite(0);
					}
					sprite_move = false;
			}
			drawFrame();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			boolean pre_visible = mVisible;
			mVisible = visible;
			if (visible) {
				// Becoming visible restarts the active window, reloads the background and frame
				// set for the current hour, and starts the draw loop with one direct drawFrame
				// call.
				i_index = 0;
				reSetAllImage();
				System.gc();
				setImage();
				onSurfaceChangeFlg = false;
				drawFrame();
			} else {
				mHandler.removeCallbacks(mDrawFrame);
			}
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
				int xPixelOffset, int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
					mOffset = xPixelOffset;
		}

		/**
		 * Recycles the decoded bitmaps. Dropping bit makes the next drawFrame build a fresh
		 * offscreen bitmap, and drawBGBitmap reloads the background when it finds it null.
		 */
		public void reSetAllImage() {
			if (bgBitmap != null) {
				bgBitmap.recycle();
				bgBitmap = null;
			}
			if (spriteImage != null) {
				spriteImage.recycle();
				spriteImage = null;
			}
			bit = null;
		}

		/**
		 * Repoints every frame field to the chosen set. An unrecognised name changes nothing.
		 * sprite_Array keeps the previous set's array until setArrayImage assigns it again.
		 */
		public void loadSpriteImage(String setName) {
			if (setName.equals("a")) {
				sprite0_i = ConfigOrigin.get_de_teiichi_00();
				dailog0_i = ConfigOrigin.get_dailog_00();
				sprite1_i = ConfigOrigin.get_de_teiichi_01();
				dailog1_i = ConfigOrigin.get_dailog_01();
				sprite2_i = ConfigOrigin.get_de_teiichi_02();
				dailog2_i = ConfigOrigin.get_dailog_02();

				sprite3_i = ConfigOrigin.get_de_teiichi_03();
				dailog3_i = ConfigOrigin.get_dailog_03();

				sprite4_i = ConfigOrigin.get_de_teiichi_04();
				dailog4_i = ConfigOrigin.get_dailog_04();

				sprite5_i = ConfigOrigin.get_de_teiichi_05();
				dailog5_i = ConfigOrigin.get_dailog_05();

				sprite6_i = ConfigOrigin.get_de_teiichi_06();
				dailog6_i = ConfigOrigin.get_dailog_06();

				sprite7_i = ConfigOrigin.get_de_teiichi_07();
				dailog7_i = ConfigOrigin.get_dailog_07();

				sprite8_i = ConfigOrigin.get_de_teiichi_08();
				dailog8_i = ConfigOrigin.get_dailog_08();

				sprite9_i = ConfigOrigin.get_de_walk_up();
				sprite9_i1 = ConfigOrigin.get_de_walk_up1();
				sprite10_i = ConfigOrigin.get_de_walk_down();
				sprite10_i1 = ConfigOrigin.get_de_walk_down1();
				sprite11_i = ConfigOrigin.get_de_walk_left();
				sprite11_i1 = ConfigOrigin.get_de_walk_left1();
				sprite12_i = ConfigOrigin.get_de_walk_right();
				sprite12_i1 = ConfigOrigin.get_de_walk_right1();

				sprite13_i = ConfigOrigin.get_a_den_00();
				sprite14_i = ConfigOrigin.get_a_den_01();
				sprite15_i = ConfigOrigin.get_a_den_02();

				sprite16_i = ConfigOrigin.get_a_touch_00();
				sprite17_i = ConfigOrigin.get_a_touch_01();

				sprite18_i = ConfigOrigin.get_fu_toujou();
				dialog18_i = ConfigOrigin.get_fu_toujou_dialog();
				sprite19_i = ConfigOrigin.get_fu_teiichi_00();
				dialog19_i = ConfigOrigin.get_fu_teiichi_00_dialog();

				sprite20_i = ConfigOrigin.get_de_toujou();

				sprite21_i = ConfigOrigin.get_tap_00();
				sprite22_i = ConfigOrigin.get_tap_01();
			} else if (setName.equals("b")) {
				sprite0_i = ConfigOrigin.get_de_teiichi_00_b();
				dailog0_i = ConfigOrigin.get_dailog_00_b();
				sprite1_i = ConfigOrigin.get_de_teiichi_01_b();
				dailog1_i = ConfigOrigin.get_dailog_01_b();
				sprite2_i = ConfigOrigin.get_de_teiichi_02_b();
				dailog2_i = ConfigOrigin.get_dailog_02_b();

				sprite3_i = ConfigOrigin.get_de_teiichi_03_b();
				dailog3_i = ConfigOrigin.get_dailog_03_b();

				sprite4_i = ConfigOrigin.get_de_teiichi_04_b();
				dailog4_i = ConfigOrigin.get_dailog_04_b();

				sprite5_i = ConfigOrigin.get_de_teiichi_05_b();
				dailog5_i = ConfigOrigin.get_dailog_05_b();

				sprite6_i = ConfigOrigin.get_de_teiichi_06_b();
				dailog6_i = ConfigOrigin.get_dailog_06_b();

				sprite7_i = ConfigOrigin.get_de_teiichi_07_b();
				dailog7_i = ConfigOrigin.get_dailog_07_b();

				sprite8_i = ConfigOrigin.get_de_teiichi_08_b();
				dailog8_i = ConfigOrigin.get_dailog_08_b();

				sprite9_i = ConfigOrigin.get_de_walk_up_b();
				sprite9_i1 = ConfigOrigin.get_de_walk_up1_b();
				sprite10_i = ConfigOrigin.get_de_walk_down_b();
				sprite10_i1 = ConfigOrigin.get_de_walk_down1_b();
				sprite11_i = ConfigOrigin.get_de_walk_left_b();
				sprite11_i1 = ConfigOrigin.get_de_walk_left1_b();
				sprite12_i = ConfigOrigin.get_de_walk_right_b();
				sprite12_i1 = ConfigOrigin.get_de_walk_right1_b();

				sprite13_i = ConfigOrigin.get_a_den_00_b();
				sprite14_i = ConfigOrigin.get_a_den_01_b();
				sprite15_i = ConfigOrigin.get_a_den_02_b();

				sprite16_i = ConfigOrigin.get_a_touch_00_b();
				sprite17_i = ConfigOrigin.get_a_touch_01_b();

				sprite18_i = ConfigOrigin.get_fu_toujou_b();
				dialog18_i = ConfigOrigin.get_fu_toujou_dialog_b();
				sprite19_i = ConfigOrigin.get_fu_teiichi_00_b();
				dialog19_i = ConfigOrigin.get_fu_teiichi_00_dialog_b();

				sprite20_i = ConfigOrigin.get_de_toujou_b();

				sprite21_i = ConfigOrigin.get_tap_00_b();
				sprite22_i = ConfigOrigin.get_tap_01_b();
			} else if (setName.equals("c")) {
				sprite0_i = ConfigOrigin.get_de_teiichi_00_c();
				dailog0_i = ConfigOrigin.get_dailog_00_c();
				sprite1_i = ConfigOrigin.get_de_teiichi_01_c();
				dailog1_i = ConfigOrigin.get_dailog_01_c();
				sprite2_i = ConfigOrigin.get_de_teiichi_02_c();
				dailog2_i = ConfigOrigin.get_dailog_02_c();

				sprite3_i = ConfigOrigin.get_de_teiichi_03_c();
				dailog3_i = ConfigOrigin.get_dailog_03_c();

				sprite4_i = ConfigOrigin.get_de_teiichi_04_c();
				dailog4_i = ConfigOrigin.get_dailog_04_c();

				sprite5_i = ConfigOrigin.get_de_teiichi_05_c();
				dailog5_i = ConfigOrigin.get_dailog_05_c();

				sprite6_i = ConfigOrigin.get_de_teiichi_06_c();
				dailog6_i = ConfigOrigin.get_dailog_06_c();

				sprite7_i = ConfigOrigin.get_de_teiichi_07_c();
				dailog7_i = ConfigOrigin.get_dailog_07_c();

				sprite8_i = ConfigOrigin.get_de_teiichi_08_c();
				dailog8_i = ConfigOrigin.get_dailog_08_c();

				sprite9_i = ConfigOrigin.get_de_walk_up_c();
				sprite9_i1 = ConfigOrigin.get_de_walk_up1_c();
				sprite10_i = ConfigOrigin.get_de_walk_down_c();
				sprite10_i1 = ConfigOrigin.get_de_walk_down1_c();
				sprite11_i = ConfigOrigin.get_de_walk_left_c();
				sprite11_i1 = ConfigOrigin.get_de_walk_left1_c();
				sprite12_i = ConfigOrigin.get_de_walk_right_c();
				sprite12_i1 = ConfigOrigin.get_de_walk_right1_c();

				sprite13_i = ConfigOrigin.get_a_den_00_c();
				sprite14_i = ConfigOrigin.get_a_den_01_c();
				sprite15_i = ConfigOrigin.get_a_den_02_c();

				sprite16_i = ConfigOrigin.get_a_touch_00_c();
				sprite17_i = ConfigOrigin.get_a_touch_01_c();

				sprite18_i = ConfigOrigin.get_fu_toujou_c();
				dialog18_i = ConfigOrigin.get_fu_toujou_dialog_c();
				sprite19_i = ConfigOrigin.get_fu_teiichi_00_c();
				dialog19_i = ConfigOrigin.get_fu_teiichi_00_dialog_c();

				sprite20_i = ConfigOrigin.get_de_toujou_c();

				sprite21_i = ConfigOrigin.get_tap_00_c();
				sprite22_i = ConfigOrigin.get_tap_01_c();
			}
		}

		public void setImage() {
			// Time as an HHmm integer: 17:30 becomes 1730 and picks set b, while 04:30 parses as
			// 430 and falls into set c. Set a covers 500 to 1559.
			int time = Integer.parseInt(getSystemTime(), 10);
			// 5 ～ 15:59
			// 16:00 ～ 18:59
			// 19:00 ～ 4:59
			if (time >= 500 && time <= 1559) {
				bgBitmap = getImage(bg_bitmap[0]);
				loadSpriteImage("a");
			} else if (time >= 1600 && time <= 1859) {
				bgBitmap = getImage(bg_bitmap[1]);
				loadSpriteImage("b");
			} else {
				bgBitmap = getImage(bg_bitmap[2]);
				loadSpriteImage("c");
			}
		}

		public void imageListInit() {

		}

		public void posListInit() {

		}

		private String getSystemTime() {
			// Formats in the default time zone. java.sql.Date extends java.util.Date, so the
			// formatter accepts it.
			SimpleDateFormat formatter = new SimpleDateFormat("HHmm");
			return formatter.format(new Date(System.currentTimeMillis()));
		}

		/**
		 * Screen-off reloads the assets for the current hour, so the right set is ready before the
		 * next screen-on. Screen-on restarts the arrival or entrance animation and takes one
		 * movement step.
		 */
		private BroadcastReceiver mDisplayInfoReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if (Intent.ACTION_SCREEN_OFF.equals(action)) {
					int time = Integer.parseInt(getSystemTime(), 10);
					// 5 ～ 15:59
					// 16:00 ～ 18:59
					// 19:00 ～ 4:59
					if (time >= 500 && time <= 1559) {
						bgBitmap = getImage(bg_bitmap[0]);
						loadSpriteImage("a");
					} else if (time >= 1600 && time <= 1859) {
						bgBitmap = getImage(bg_bitmap[1]);
						loadSpriteImage("b");
					} else {
						bgBitmap = getImage(bg_bitmap[2]);
						loadSpriteImage("c");
					}
				}
				if (Intent.ACTION_SCREEN_ON.equals(action)) {
					sprite_index = 0;
					// Starting at 1 rather than 0 leaves the active window one frame shorter after
					// a screen-on.
					i_index = 1;
					if (laidian) {
						sprite_Array = null;
						sprite_Array = sprite18_i;
						dialog_Array = null;
						dialog_Array = dialog18_i;
						moveSprite(0);
					} else {
						sprite_Array = null;
						sprite_Array = sprite20_i;
						dialog_Array = null;
						moveSprite(0);
					}
					moves();
				}
			}
			
		};

		/**
		 * Width and height are latched only while 0. Setting the width fixes scaleNum and reloads
		 * images at that scale. For example, a 720 px width and a desired minimum width of 1440
		 * give rate = 720 / 720 = 1.0.
		 */
		private void getWh(Canvas canvas) {
			System.out.println("宽度：" + canvas.getWidth());
			System.out.println("高度：" + canvas.getHeight());
			if (width == 0) {
				width = canvas.getWidth();
				scaleNum = (float) width / 480;
				setImage();
			}
			if (height == 0) {
				height = canvas.getHeight();

			}
			rect = new Rect(0, 0, width, height);
			Context mContext = getApplicationContext();
			WallpaperManager mWM = WallpaperManager.getInstance(mContext);
			int wallPaperWidth = mWM.getDesiredMinimumWidth()/2;
			rate = (float) width / wallPaperWidth;
			System.out.println("rate:" + rate);
		}

		public Bitmap getImage(int resId) {
			// Decodes the resource and scales it by scaleNum through the shared matrix. For
			// example, a 256 px frame at scale 1.5 becomes 384 px.
			Bitmap img = BitmapFactory.decodeResource(getResources(), resId);
			matrix.setScale(scaleNum, scaleNum);
			return Bitmap.createBitmap(img, 0, 0, img.getWidth(),
					img.getHeight(), matrix, true);
		}

		public Bitmap getImage(Bitmap img, float degrees) {
			// Rotates about the centre. At ±90 degrees createBitmap sizes the result to the
			// rotated bounds, so width and height swap.
			matrix.setRotate(degrees, img.getWidth() / 2, img.getHeight() / 2);
			return Bitmap.createBitmap(img, 0, 0, img.getWidth(),
					img.getHeight(), matrix, true);
		}

		public void drawImage(Bitmap bmp, float x, float y, Paint paint) {
			// x and y are layout units. They are scaled and truncated to whole pixels before
			// drawing.
			float dx = (int) (scaleNum * x);
			float dy = (int) (scaleNum * y);
			bitCanvas.drawBitmap(bmp, dx, dy, paint);
		}
		private final Runnable mDrawFrame = new Runnable() {
			@Override
			public void run() {
					drawFrame();
									}
		};
		/**
		 * Each call draws one frame and, while visible, schedules the next one 40 ms later. If the
		 * canvas cannot be locked, nothing is drawn or rescheduled, and the loop waits for the
		 * next visibility or surface event.
		 */
		void drawFrame() {
			final SurfaceHolder holder = getSurfaceHolder();
			canvasSys = holder.lockCanvas();
			if (canvasSys != null) {
				canvasSys.save();
				int directionTypeTemp = 0;
					WindowManager wm = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
		    		Display display  = wm.getDefaultDisplay();
		    		directionTypeTemp = display.getOrientation();
				if(directionTypeTemp!=directionType){
				  directionType =  directionTypeTemp;
					if(directionType==0){
						// The offscreen bitmap is 1.78 times as tall as it is wide. In landscape
						// its width comes from the canvas height, so it fits once rotated by 90
						// degrees. For example, a 720 px wide portrait canvas gives 720 × 1281.
						bit = Bitmap.createBitmap(
								canvasSys.getWidth(),
								(int) (canvasSys.getWidth() * 1.78),
								Bitmap.Config.ARGB_8888);
	
						bitCanvas = new Canvas(bit);
					}else{
						bit = Bitmap.createBitmap(
								canvasSys.getHeight(),
								(int) (canvasSys.getHeight() * 1.78),
								Bitmap.Config.ARGB_8888);
	
						bitCanvas = new Canvas(bit);
					}
					getWh(bitCanvas);
				}
				// Covers a bitmap dropped by reSetAllImage while the rotation is unchanged.
				if (bit == null) {
					if(directionType==0){
						bit = Bitmap.createBitmap(
								canvasSys.getWidth(),
								(int) (canvasSys.getWidth() * 1.78),
								Bitmap.Config.ARGB_8888);
	
						bitCanvas = new Canvas(bit);
					}else{
						bit = Bitmap.createBitmap(
								canvasSys.getHeight(),
								(int) (canvasSys.getHeight() * 1.78),
								Bitmap.Config.ARGB_8888);
	
						bitCanvas = new Canvas(bit);
					}
					getWh(bitCanvas);
				}

				// Counting only while visible keeps the active window from running out off screen.
				if (mVisible) {
					i_index++;
				}
				// The first frame of a new tilt picks a directed walk. mSen blocks repeats until
				// the device is level again.
				if (sensorDirection!=0&&!mSen) {
					getRandom();
					mSen=true;
				}
				if (sensorDirection==0) {
					mSen=false;
				}
				// Folding back from above 62000 to 50000 keeps the counter above setTimer, so an
				// idle sprite stays idle, and it never overflows.
				if (i_index > 62000) {
					i_index = 50000;
				}
				if (bitCanvas != null) {				
					canvasSys.drawColor(Color.BLACK);
					drawBg();
					drawBGBitmap();
					drawSpriteBitmap();
					// Movement continues while the active window lasts or while frames remain in
					// the current animation.
					if (i_index < setTimer || sprite_index < sprite_Array.length-1) {
						moves();
					}
					int rotateVal = 0;
					// Rotation 1 draws at -90 degrees and 3 at +90. Rotation 2 and portrait draw
					// unrotated.
					if (directionType==1) {
						rotateVal = -90;
					}else if (directionType==3) {
						rotateVal = 90;
					}
					canvasSys.drawBitmap(getImage(bit,rotateVal), 0, 0, mPaint);
				}
				canvasSys.restore();
				// Posting can throw if the surface has gone away. Returning there skips the
				// reschedule, which stops the loop.
				try {
					holder.unlockCanvasAndPost(canvasSys);
				} catch (Exception e) {
					return;
				}
				// Removing first guarantees at most one pending frame, even when drawFrame is also
				// called directly.
				mHandler.removeCallbacks(mDrawFrame);
				if (mVisible) {
					mHandler.postDelayed(mDrawFrame, 40);
				}
			}
		}
		public void drawBg() {
			// Clears the latched width × height area of the offscreen bitmap to black before
			// layering.
			Rect rect = new Rect(0, 0, width, height);
			Paint paint = new Paint();
			paint.setColor(Color.BLACK);
			bitCanvas.drawRect(rect, paint);
		}

		private void drawBGBitmap() {
			// The background may have been recycled by reSetAllImage, so it is reloaded on demand.
			if (bgBitmap == null) {
				setImage();
			}
			drawImage(bgBitmap, 0, 0, mPaint);
		}
		private void drawSpriteBitmap() {
			// An entrance animation that has run past its end is replaced before any frame is
			// read.
			if (sprite_Array == sprite20_i) {
				if(sprite_index >= sprite20_i.length){
					getRandom();
				}
			}
			if (sprite_index < sprite_Array.length) {
				// The frame is decoded and scaled from resources on every draw.
				spriteImage = getImage(sprite_Array[sprite_index]);
				// Whatever the decoded size, all bounds and hit tests use a 256 × 256 box in
				// layout units.
				sprite_w = 256;
				sprite_h = 256;
				drawImage(spriteImage, sprite_x, sprite_y, mPaint);
				if (dialog_Array != null && dialog_show) {
					dialogBitmap = getImage(dialog_Array[sprite_index]);
					drawImage(dialogBitmap, sprite_x + 32, sprite_y - 32, mPaint);
				}
				// 经过多少帧切换下一个精灵动画
				if (i_index < setTimer && !sprite_move) {
					sprite_index++;
				} else if (sprite_index < sprite_Array.length-1&&!sprite_move) {
					sprite_index++;
				} else if(moveIndex!=0){
					sprite_index++;
				}
				// Running past the last frame chains straight into a new random animation.
				if (sprite_index >= sprite_Array.length) {
					getRandom();
				}
			} else {
				getRandom();
			}
		}

		/**
		 * Codes 1–4 are the walk directions up, down, left and right, and 0 means standing. Any
		 * other value leaves moveIndex unchanged.
		 */
		private void moveSprite(int move) {
			if (move == 0) {
				moveIndex = 0;
			} else if (move == 1) {
				moveIndex = 1;
			} else if (move == 2) {
				moveIndex = 2;
			} else if (move == 3) {
				moveIndex = 3;
			} else if (move == 4) {
				moveIndex = 4;
			}
		}
		
		/**
		 * Each call moves a walk 4 layout units, or 6 when the tilt agrees with its direction. It
		 * then clamps the position. Standing poses stay within x 3 to 221 (480 − 256 − 3). Walks
		 * may range from -60 to 286 (545 − 256 − 3), and reaching either end with no tilt triggers
		 * a new walk.
		 */
		private void moves() {
			if(!sprite_move){
				if(moveIndex==1){
					if (sensorDirection==3) {
						sprite_y-=6;
					}else{
						sprite_y-=4;
					}
				}else if(moveIndex==2){
					if (sensorDirection==4) {
						sprite_y+=6;
					}else{
						sprite_y+=4;
					}
					
				}else if(moveIndex==3){
					if (sensorDirection==1) {
						sprite_x-=6;
					}else{
						sprite_x-=4;
					}
					
				}else if(moveIndex==4){
					if (sensorDirection==2) {
						sprite_x+=6;
					}else{
						sprite_x+=4;
					}
					
				}
				if(moveIndex==0&&(dialog_show||sprite_Array==sprite16_i||sprite_Array==sprite0_i||sprite_Array==sprite1_i||sprite_Array==sprite2_i||sprite_Array==sprite3_i||sprite_Array==sprite4_i||sprite_Array==sprite5_i||sprite_Array==sprite6_i||sprite_Array==sprite7_i||sprite_Array==sprite8_i||sprite_Array==sprite20_i)){
					if(sprite_x<2){
					   sprite_x = 3;
					}else if(((sprite_x+sprite_w)*scaleNum)> (480*scaleNum)){
					   sprite_x = 480-sprite_w-3;
					}
				}else{
					if(sprite_x<-60){
						  sprite_x =-60;
						  if (sensorDirection==0) {
							  ismove = true;
							  getRandom();
						  }
					}else if(((sprite_x+sprite_w)*scaleNum)> (545*scaleNum)){
						  sprite_x = 545-sprite_w-3;
						  if (sensorDirection==0) {
							    ismove = true;
							    getRandom();
						  }
					}
				}
				// Vertical bounds mix layout units with offscreen pixels. For example, height 1280
				// at scale 1.5 caps sprite_y at (int)(1100 / 1.5 − 259) = 474. A standing sprite
				// with speech must also stay at or below 180.
				int showTitleHeight = 45;
				int showFooterHeight = 180;
					if(moveIndex==0&& dialog_show){
						if (sprite_y < showFooterHeight ) {
							sprite_y =showFooterHeight;
						} else if (((sprite_y + sprite_h)*scaleNum > (height - showFooterHeight
								))) {
							sprite_y = (int) (((height - showFooterHeight))/scaleNum-sprite_h-3);
						}
					}else{
					  if (sprite_y < -showTitleHeight) {
						sprite_y = -showTitleHeight;
						if (sensorDirection==0) {
							ismove = true;
							getRandom();
						}
					  } else if (((sprite_y + sprite_h)*scaleNum > (height - showFooterHeight))) {
						sprite_y = (int) (((height - showFooterHeight))/scaleNum-sprite_h-3);
						if (sensorDirection==0) {
							ismove = true;
							getRandom();
						}
					  }
					}
			}
		}
		
	
		/**
		 * Restarts at frame 0 and shows speech with a 1-in-7 chance, or always with a pending
		 * missed call. Picks alternate: a walk 11–14, then an idle pose 0–10 (9 and 10 are battery
		 * poses), or code 19 with a missed call. A tilt overrides the pick with 20–23. Dragging
		 * forces 24, which matches no case and keeps the current arrays.
		 */
		private void getRandom() {
			sprite_index = 0;
			int show_dialog = new Random().nextInt(7);
			dialog_show = false;
			if (show_dialog == 1) {
				dialog_show = true;
			}
			if (laidian) {
				dialog_show = true;
			}
			int animation = 0;
			Random random = new Random();
			if (ismove){
				animation = random.nextInt(4) + 11;
				ismove = false;
			}else{
				animation = random.nextInt(11);
				if (laidian) {
					animation = 19;
				}
				ismove = true;
			}
			if (sensorDirection!=0) {
				if (sensorDirection==1) {
					animation = 20;
					ismove = false;
				}else if (sensorDirection==2) {
					animation = 21;
					ismove = false;
				}else if (sensorDirection==3) {
					animation = 22;
					ismove = false;
				}else if (sensorDirection==4) {
					animation = 23;
					ismove = false;
				}
			}
			if (sprite_move) {
				animation = 24;
			}

			setArrayImage(animation);
		}
		/*精灵ビットマップ設定*/
		public void setArrayImage(int animation){
			// Each code binds the sprite and dialog arrays together with a move direction. Code 15
			// and unknown codes change nothing.
			switch (animation) {
			case 0:
				sprite_Array = null;
				sprite_Array = sprite0_i;
				dialog_Array = null;
				dialog_Array = dailog0_i;

				moveSprite(0);
				break;
			case 1:
				sprite_Array = null;
				sprite_Array = sprite1_i;
				dialog_Array = null;
				dialog_Array = dailog1_i;

				moveSprite(0);
				break;
			case 2:
				sprite_Array = null;
				sprite_Array = sprite2_i;
				dialog_Array = null;
				dialog_Array = dailog2_i;

				moveSprite(0);
				break;
			case 3:
				sprite_Array = null;
				sprite_Array = sprite3_i;
				dialog_Array = null;
				dialog_Array = dailog3_i;

				moveSprite(0);
				break;
			case 4:
				sprite_Array = null;
				sprite_Array = sprite4_i;
				dialog_Array = null;
				dialog_Array = dailog4_i;

				moveSprite(0);
				break;
			case 5:
				sprite_Array = null;
				sprite_Array = sprite5_i;
				dialog_Array = null;
				dialog_Array = dailog5_i;

				moveSprite(0);
				break;
			case 6:
				sprite_Array = null;
				sprite_Array = sprite6_i;
				dialog_Array = null;
				dialog_Array = dailog6_i;

				moveSprite(0);
				break;
			case 7:
				sprite_Array = null;
				sprite_Array = sprite7_i;
				dialog_Array = null;
				dialog_Array = dailog7_i;

				moveSprite(0);
				break;
			case 8:
				sprite_Array = null;
				sprite_Array = sprite8_i;
				dialog_Array = null;
				dialog_Array = dailog8_i;

				moveSprite(0);
				break;
			case 9:

				// Three battery bands: 65 and above, 35 to 64, and below 35. Codes 9 and 10 use
				// the same mapping, which doubles the chance of a battery pose.
				if (battery_Level >= 65) {
					sprite_Array = null;
					sprite_Array = sprite13_i;
					dialog_Array = null;

					moveSprite(0);

				} else if (35 <= battery_Level && battery_Level < 65) {
					sprite_Array = null;
					sprite_Array = sprite14_i;
					dialog_Array = null;

					moveSprite(0);

				} else {
					sprite_Array = null;
					sprite_Array = sprite15_i;
					dialog_Array = null;

					moveSprite(0);

				}
				break;
			case 10:

				if (battery_Level >= 65) {
					sprite_Array = null;
					sprite_Array = sprite13_i;
					dialog_Array = null;

					moveSprite(0);

				} else if (35 <= battery_Level && battery_Level < 65) {
					sprite_Array = null;
					sprite_Array = sprite14_i;
					dialog_Array = null;

					moveSprite(0);

				} else {
					sprite_Array = null;
					sprite_Array = sprite15_i;
					dialog_Array = null;

					moveSprite(0);
				}
				break;
			case 11:
				sprite_Array = null;
				sprite_Array = sprite9_i;
				dialog_Array = null;

				moveSprite(1);

				break;
			case 12:
				sprite_Array = null;
				sprite_Array = sprite10_i;
				dialog_Array = null;

				moveSprite(2);
				break;
			case 13:
				sprite_Array = null;
				sprite_Array = sprite11_i;
				dialog_Array = null;

				moveSprite(3);
				break;
			case 14:
				sprite_Array = null;
				sprite_Array = sprite12_i;
				dialog_Array = null;

				moveSprite(4);
				break;
			case 15:

				break;
			case 16:
				sprite_Array = null;
				sprite_Array = sprite16_i;
				dialog_Array = null;

				moveSprite(0);

				break;
			case 17:
				sprite_Array = null;
				sprite_Array = sprite17_i;
				dialog_Array = null;
				moveSprite(0);
				break;
			case 18:
				sprite_Array = null;
				sprite_Array = sprite18_i;
				dialog_Array = null;
				dialog_Array = dialog18_i;
				moveSprite(0);
				break;
				case 19:
					sprite_Array = null;
					sprite_Array = sprite19_i;
					dialog_Array = null;
					dialog_Array = dialog19_i;
					moveSprite(0);
					break;
			case 20:
				sprite_Array = null;
				sprite_Array = sprite11_i1;
				dialog_Array = null;
				moveSprite(3);
				break;
			case 21:
				sprite_Array = null;
				sprite_Array = sprite12_i1;
				dialog_Array = null;
				moveSprite(4);
				break;
			case 22:
				sprite_Array = null;
				sprite_Array = sprite9_i1;
				dialog_Array = null;
				moveSprite(1);
				break;
			case 23:
				sprite_Array = null;
				sprite_Array = sprite10_i1;
				dialog_Array = null;
				moveSprite(2);
				break;

			default:
				break;
			}
	}
		
		/**
		 * Index into both sprite_Array and dialog_Array. Every path that assigns a new animation
		 * resets it to 0.
		 */
		private int sprite_index;

		/**
		 * Top-left corner of the sprite in layout units, drawn at this value times scaleNum.
		 */
		private int sprite_y;

		private int sprite_x;

		@Override
		public void onTouchEvent(MotionEvent event) {//タッチイベント
			
			// A touch on a sprite resting at its last frame after the active window ends picks a
			// new animation immediately.
			if(i_index>=setTimer&&sprite_index==sprite_Array.length-1){
				getRandom();
			}
			i_index = 0;
			int mTouch_x = (int) event.getX();
			int mTouch_y = (int) event.getY();
			int def_mTouch_x = mTouch_x;
			int def_mTouch_y = mTouch_y;
			// Maps the touch back into unrotated coordinates. With rotation 1 on a 1280 × 720
			// surface, touch (100, 50) becomes (720 − 50, 100) = (670, 100).
			if(directionType==1){
				mTouch_x = disp_h-def_mTouch_y;
				mTouch_y = def_mTouch_x;
			}else if (directionType==3) {
				mTouch_x = def_mTouch_y;
				mTouch_y = disp_w - def_mTouch_x;
			}
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				move_chkFlg = false;
				// The press hit box trims 30 layout units from each side and 80 from the top. It
				// compares touch × rate with sprite × scaleNum, both in offscreen pixels.
				if (mTouch_x * rate>(sprite_x + 30 ) * scaleNum
						&& mTouch_x * rate < sprite_x * scaleNum + (sprite_w - 30) * scaleNum
						&& mTouch_y * rate > (sprite_y + 80 ) * scaleNum
						&& mTouch_y * rate < sprite_y * scaleNum + sprite_h * scaleNum) {//触摸区域
					grab_x = (int) (mTouch_x * rate - sprite_x * scaleNum);
					grab_y = (int) (mTouch_y * rate - sprite_y * scaleNum);
					if(moveIndex!=0){
						sprite_index = 0;
					}
					sprite_move = true;
					preTouch_x = mTouch_x;
					preTouch_y = mTouch_y;
					}
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				// A drag starts only after the finger moves more than 30 × rate pixels on either
				// axis. Smaller jitter still counts as a tap on release.
				if(sprite_move && !move_chkFlg){
					// 一定距離以上動いたら移動とみなす
					int move_okVal = (int)(30 * rate);
					
					if((mTouch_x - preTouch_x > move_okVal || mTouch_x - preTouch_x < -move_okVal)
					|| (mTouch_y - preTouch_y > move_okVal || mTouch_y - preTouch_y < -move_okVal))
					{
						move_chkFlg = true;
					}
				}
				
				
				if (sprite_move && move_chkFlg) {
					downis = true;
					if(directionType==1){
						sprite_x = (int) (mTouch_x * rate - grab_x);
						sprite_y = (int) (mTouch_y * rate - grab_y);
					}else if (directionType==3) {
						sprite_x = (int) (mTouch_x * rate - grab_x);
						sprite_y = (int) (mTouch_y * rate - grab_y);
					}else{
						// Without rotation, the raw event coordinates equal the unmapped touch
						// point.
						sprite_x = (int) (event.getX() * rate - grab_x);
						sprite_y = (int) (event.getY() * rate - grab_y);
					}
					// Converts back from offscreen pixels into layout units.
					sprite_x = (int) (sprite_x/scaleNum);
					sprite_y = (int) (sprite_y/scaleNum);
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				//各モードを解除
				i_index = 0;
				sprite_move = false;
				// A tap without a drag uses a narrower hit box, 90 units in from each side. It
				// turns a walking sprite into one of the two touch animations, while a standing
				// sprite is left as it is.
				if(!move_chkFlg){
					if (mTouch_x * rate>(sprite_x + 90 ) * scaleNum
							&& mTouch_x * rate < sprite_x * scaleNum + (sprite_w - 90) * scaleNum
							&& mTouch_y * rate > (sprite_y + 80 ) * scaleNum
							&& mTouch_y * rate < sprite_y * scaleNum + sprite_h * scaleNum) {
						//触摸传值
						grab_x = (int) (mTouch_x * rate - sprite_x * scaleNum);
						grab_y = (int) (mTouch_y * rate - sprite_y * scaleNum);
						if(moveIndex!=0){
							int touchAnimation = new Random().nextInt(2);
							sprite_index = 0;
							if (touchAnimation == 0) {
								sprite_Array = null;
								sprite_Array = sprite16_i;
								dialog_Array = null;
								moveSprite(0);
							} else if (touchAnimation == 1) {
								sprite_Array = null;
								sprite_Array = sprite17_i;
								dialog_Array = null;
								moveSprite(0);
							}
						}
					}
				}
			}
			// Passes the event to the base engine after local handling.
			super.onTouchEvent(event);
		}
	}
}
