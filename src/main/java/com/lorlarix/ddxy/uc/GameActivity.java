/*
 * Hosts the Cocos2d-x game and connects its native code to the UC game SDK, WeChat sharing, JPush
 * and Android services. onCreate registers the network receiver, runs init to record the network
 * type and reset cached data when the installed version code changes, registers with WeChat and
 * builds the static handler. Static methods called from native code, such as openLogin,
 * showPaymentView and execEvent, send messages to that handler so SDK work runs on the main
 * thread. Message 1 starts ucSdkInit, whose success leads to ucSdkLogin, which passes the stored
 * token and the UC sid to MyAsyncTask and shows the float button. mContext and handler are null
 * until onCreate has run, so the static entry points that use them need the activity created
 * first.
 */
package com.lorlarix.ddxy.uc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.NetworkChangeReceiver;

@SuppressLint("HandlerLeak") 
public class GameActivity extends Cocos2dxActivity {
	/**
	 * The same id goes to createWXAPI and to registerApp, so both calls must receive the same
	 * value.
	 */
	public final static String WX_APP_ID = "YOUR_WX_APP_ID";
	private static final String TAG = "com.lorlarix.ddxy";
	/**
	 * Preferences file that holds the last seen version code; init reads it and, on a change,
	 * writes the new code.
	 */
	private static SharedPreferences mConfigPreferences = null;
	/**
	 * Returned to native code by zipAllAssetFile. It stays 1 when the installed version code
	 * differs from the saved one or the package lookup fails, and init sets it to 0 when they
	 * match.
	 */
	private static int mZipAssetFile = 1;
	NetworkChangeReceiver mReceiver = null;
	/**
	 * Set to the activity in onCreate and used by the static methods that native code calls; it is
	 * null before that.
	 */
	public static Context mContext;
	
	/**
	 * Token handed in by openLogin; ucSdkLogin copies it into a new UserLogin, so it must be set
	 * before SDK init succeeds.
	 */
	public static String sToken;
	public static UserLogin userLogin;
	
   static {
           // Loads the native game library when the class is first used, before any native method
           // such as wxShareResult can be called.
           System.loadLibrary("game"); 
   }

   private static IWXAPI wx_api = null;
   /**
    * Created in onCreate on the main thread, so every message it handles runs there, whatever
    * thread sent it.
    */
   private static Handler handler;
   @Override
   protected void onCreate(Bundle savedInstanceState) {
	   mContext = this;
       
	   // Dismisses the keyguard and keeps the screen on while this window is visible.
	   getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
	   getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);         
           
       super.onCreate(savedInstanceState);
       
       // register NetworkChangeReceiver
       mReceiver = new NetworkChangeReceiver();
       // Listens for connectivity changes; the receiver is unregistered in onDestroy.
       IntentFilter filter = new IntentFilter();
       filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
       registerReceiver(mReceiver, filter);
       // Init network information
       init();
       
   	// 通过WXAPIFactory工厂，获取IWXAPI的实例
       wx_api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
      
       // 将该app注册到微信
       if (wx_api.registerApp(WX_APP_ID)) {
           Log.e(GameActivity.TAG, "register wx app ok!");
       }
       
       // Debug logging is turned on here whatever Constant.debugMode says.
       JPushInterface.setDebugMode(true);   // 设置开启日志
       JPushInterface.init(this);            // 初始化 JPush
      					
       // Maps msg.what to SDK work: 1 starts init, 2 starts a payment from the bundle built by
       // showPaymentView, and 3 and 4 shut down.
       handler = new Handler() {
           @Override
           public void handleMessage(Message msg) {
               switch (msg.what) {
               case 1:
                   ucSdkInit();
                   break;
               case 2:
                   Bundle bundle = msg.getData();
                   PaymentInfo pInfo = new PaymentInfo();
                   pInfo.setServerId(bundle.getInt("serverId"));
                   pInfo.setCustomInfo(bundle.getString("callBackInfo"));
                   // roleId arrives as an int and the SDK setter takes text, so it is converted,
                   // for example 42 becomes "42".
                   pInfo.setRoleId(bundle.getInt("roleId") + "");
                   pInfo.setRoleName(bundle.getString("roleName"));
                   pInfo.setAmount(bundle.getInt("amount"));
                   try {
                   	// The payment result arrives later, in payResultListener, not from this call.
                   	UCGameSDK.defaultSDK().pay(getApplicationContext(), pInfo,  payResultListener);
                   } catch (UCCallbackListenerNullException e) {
                      Log.e("payerror", "支付失败");
                      e.printStackTrace();
                   }
                  break;
               case 3:
                   // No break follows, so message 3 also runs every step of message 4.
                   ucSdkDestoryFloatButton();
               case 4:
            	   ucSdkExit();
            	   GameActivity.this.finish();
            	   // ucSdkExit only queues its SDK call on the main looper, so the kill is queued
            	   // after it.
            	   post(new Runnable() {
            		   @Override
            		   public void run() {
            			   android.os.Process.killProcess(android.os.Process.myPid());
            		   }
            	   });
                 break;
               }
           }
       };
   }
   
   @SuppressWarnings("static-access")
   public static void openLogin(String token) {    	    	
   	Log.e(GameActivity.TAG, "openLogin!");     	
   	sToken = token;
		
   	new Thread(new Runnable() {
   		@Override
   		public void run() {
   			Message msg = new Message();
   			msg.what = 1;
   			handler.sendMessage(msg);
   		}
   	}).start();
   }
   
   @SuppressWarnings("static-access")
	private void ucSdkInit() {
		final ProgressDialog dialog = ProgressDialog.show(GameActivity.this, "", "正在初始化", true);
        dialog.setCancelable(false);
        
        // When offline, checkNetwork shows its own dialog in place of this one and init stops here.
        if(!checkNetwork()){
            dialog.dismiss();
            return;
        }
        
   		try {
   			// Logout notices restart parts of the flow: -10 reruns init, -11 reruns login, and 0
   			// removes the float button and then shows login again.
   			UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {
   			           public void callback(int statuscode, String msg) {
   			               String s = "游戏接收到用户退出通知。" + msg + statuscode;
   			               Log.e("UCGameSDK", s);
   			               if (statuscode == -10) {
   			            	   ucSdkInit();
   			               }

   			               if (statuscode == -11) {
   			            	   ucSdkLogin();
   			               }
   			               
   			               if (statuscode == 0) {
   			            	   ucSdkDestoryFloatButton();
   			            	   
   			            	   ucSdkLogin();
   			               }
   			           }
   			 });
   	    } catch (UCCallbackListenerNullException e1) {
		}
        
   		try {
   			GameParamInfo gpi = new GameParamInfo();
   			gpi.setCpId(Constant.cpId);
   			gpi.setGameId(Constant.gameId);
   			gpi.setServerId(Constant.serverId);
   			gpi.setFeatureSwitch(new FeatureSwitch(true, false));
   			
   			UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
   			UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);            
   			UCGameSDK.defaultSDK().initSDK(GameActivity.this, UCLogLevel.ERROR, Constant.debugMode, gpi, new UCCallbackListener<String>() {
   			    @Override
   			    public void callback(int code, String msg) {          
   			        // Dismissed for every code, including -100, where the new ucSdkInit call opens
   			        // a fresh dialog.
   			        dialog.dismiss();
   			        Log.e("UCGameSDK","UCGameSDK初始化接口返回数据 msg:" + msg + ",code:" + code + ",debug:" + Constant.debugMode + "\n");
   			        switch (code) {
   			        case -100:
   			        	ucSdkInit();
   			            break;
   			        case 0:
   			        	ucSdkLogin();
   			            break;
   					}            
   			    }
   			});
   		} catch (UCCallbackListenerNullException e1) {
   			e1.printStackTrace();
   		} catch (Exception e1) {
   			e1.printStackTrace();
   		}
   }
   
   /**
    * Returns availability as reported by APNUtil. When offline it also shows a dialog whose
    * buttons open system settings or end the process with System.exit, and callers must stop their
    * own work on false.
    */
   public boolean checkNetwork() {
	    boolean netStatus = APNUtil.isNetworkAvailable(GameActivity.this);
	    if (!netStatus) {
	    	AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
	    	builder.setMessage("网络未连接,请设置网络");
	    	builder.setPositiveButton("设置",
	    	new DialogInterface.OnClickListener() {

	    	    @Override
	    	    public void onClick(DialogInterface dialog, int which) {
	    		Intent intent = new Intent(Settings.ACTION_SETTINGS);
	    		startActivityForResult(intent, 0);
	    	    }
	    	});
	    	builder.setNegativeButton("退出",
	    	    new DialogInterface.OnClickListener() {

	    		@Override
	    		public void onClick(DialogInterface dialog, int which) {
	    			System.exit(0);
	    	            }
	    	});
	    	builder.show();
	    }
	    return netStatus;
   }

   @SuppressWarnings("static-access")
private void ucSdkLogin() {
   	    userLogin = new UserLogin();
   	    userLogin.setsToken(sToken);
   	    
        runOnUiThread(new Runnable() {
		@Override
		public void run() {
			try {
	    		UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {
	
	    		    @Override
	    		    public void callback(int code, String msg) {
	
	    			Log.e("UCGameshiqi", "UCGameshiqi登录接口返回数据:code=" + code + ",msg=" + msg);
	    			if (code == 0) {	    			    
	    				userLogin.setToken(UCGameSDK.defaultSDK().getSid());
	    				// Uses the static mContext, the activity saved in onCreate.
	    				MyAsyncTask async = new MyAsyncTask(mContext);
	    				async.execute(userLogin.getsToken(), userLogin.getToken());
	    				// Both helpers go through runOnUiThread, which runs at once on the UI
	    				// thread or posts in order otherwise, so creation always happens before
	    				// showing.
	    				ucSdkCreateFloatButton();
	    				ucSdkShowFloatButton();
	    			}
	    			
	    			if (code == -10) {
	    				ucSdkInit();
	    			}
	    		    }
	    		};    
	   	    
				UCGameSDK.defaultSDK().login(GameActivity.this, loginCallbackListener);
			} catch (UCCallbackListenerNullException e) {
				e.printStackTrace();
			}
		}
        });
    }

    @SuppressWarnings("static-access")
	private void ucSdkDestoryFloatButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UCGameSDK.defaultSDK().destoryFloatButton(GameActivity.this);
            }
        });
    }
    
    @SuppressWarnings("static-access")
	private static void ucSdkExit() {
    	new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UCGameSDK.defaultSDK().exitSDK((Activity) mContext, new UCCallbackListener<String>() {
                    @Override
                    public void callback(int code, String msg) {
                        if(-703 != code){
                            //如果用户想退出
                            if(-702 == code){
                                //CP 需要在这里实现游戏的退出动作
                                Log.e("UCGameSDK","退出SDK");
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                        }
                    }
                });
            }
        });
    }
    
    @SuppressWarnings("static-access")
	private void ucSdkCreateFloatButton() {
    	runOnUiThread(new Runnable() {
    		@Override
    		public void run() {
    		    try {    		    	
    		        UCGameSDK.defaultSDK().createFloatButton(GameActivity.this, new UCCallbackListener<String>() {
    		            public void callback(int statuscode, String data) {
    		                Log.d("SelectServerActivity`floatButton Callback", "statusCode == " + statuscode + "  data == " + data);    		                
    		            }
    		        });
    		    } catch (UCCallbackListenerNullException e) {
    			e.printStackTrace();
    		    } catch (UCFloatButtonCreateException e) {
    			e.printStackTrace();
    		    }
    		}
    	});
    }

    // 显示浮点
    @SuppressWarnings("static-access")
	private void ucSdkShowFloatButton() {    	
   		runOnUiThread(new Runnable() {
   			@Override
   			public void run() {
   				try {
   					UCGameSDK.defaultSDK().showFloatButton(GameActivity.this, 100.0, 50.0, true);
   				} catch (UCCallbackListenerNullException e) {
   					e.printStackTrace();
   				}
   	   	    }
	   	});
   	}

    /**
     * Only logs; res is not used.
     */
    public static void loginResult(int res) {
      	  Log.e(TAG, "loginResult!");
    }

    /**
     * Packs the payment fields into a bundle and sends message 2, so the UC pay call runs on the
     * main thread. serverName and type are not put in the bundle and do not reach the SDK.
     */
    public static void showPaymentView(int serverId, String serverName, int roleId, String roleName, String callBackInfo, int amount, int type) {
    	Log.e(TAG, "showPaymentView!");
    	Bundle bundle = new Bundle();
    	bundle.putInt("serverId", serverId);
    	bundle.putString("callBackInfo", callBackInfo);
    	bundle.putInt("roleId", roleId);
    	bundle.putString("roleName", roleName);
    	bundle.putInt("amount", amount);
    	Message msg = new Message();
    	msg.what = 2;
    	msg.setData(bundle);
    	handler.sendMessage(msg);
    }
    
    /**
     * Only logs; none of its arguments are used.
     */
    public static void showPaymentUI(int amount, int roleId, String roleName, String apUserId, String orderId, String callBackInfo, String extend) {
    	Log.i(TAG, "showPaymentUI 2!");
    }

    /**
     * Only event code 1 has an effect. It runs ucSdkExit, which leaves the process alive unless
     * the SDK answers -702.
     */
    public static void execEvent(int eventCode, String eventString) {
    	// event code: 1 -- exit
    	if(1 == eventCode){
    		ucSdkExit();
    	}
    }
    
    @SuppressWarnings("static-access")
	public static void terminateProcess() {
    	Log.e(TAG, "terminateProcess");
    	android.os.Process.killProcess(android.os.Process.myPid());
   }
   
    @Override
   protected void onStart() {
   	super.onStart();
   }
   
   @Override
   protected void onResume() {
   	super.onResume();
   	// The native start and stop hooks follow resume and pause, so they also fire when another
   	// window only partly covers the activity.
   	Cocos2dxHelper.nativeOnStart();
   }    
   
   @Override
   protected void onPause() {   
   	super.onPause();    	    	
   	Cocos2dxHelper.nativeOnStop();
   }

   @Override
   protected void onStop() {    	
   	super.onStop();
   }

   @SuppressWarnings("static-access")
	@Override
   protected void onDestroy() {    	
       super.onDestroy();
       
       // unregister NetworkChangeReceiver
       if (null != mReceiver) {
    	   unregisterReceiver(mReceiver);
       }
       ucSdkDestoryFloatButton();
       ucSdkExit();
   }
   
   @Override
   public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
	// Create the cocos2dxGLSurfaceView object for displaying cocos2dx content.
       return new LuaGLSurfaceView(this);
   }   
   
   /**
    * Creates the parent directories, then copies the raw init resource to the path in
    * R.string.init_platform_path. If reading the resource yields null, the output file is still
    * created, with no content.
    */
   private void copy_raw_file() {
	try {	
		FileUtil.mkFileDir(this.getString(R.string.init_platform_path));
		OutputStream file = new FileOutputStream(this.getString(R.string.init_platform_path));
		
		byte[] buffer = FileUtil.getRawFile(this, R.raw.init);
		if ( buffer != null )
			file.write(buffer);
					
		file.flush();			
		file.close();
	} catch (FileNotFoundException e1) {
		Log.e("lorlarix", e1.toString());
	} catch (IOException e2) {
		Log.e("lorlarix ioexception", e2.toString());
	}				
   }
   
   /**
    * Records the active network's type and subtype in NetworkChangeReceiver, using -1 for both
    * when none is active. It then copies the init file if it is absent, sets the Cocos2d-x package
    * name and ROM data path, and compares the installed versionCode with the saved one.
    */
   private void init() {
	    ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
		if (connManager != null) {			
				NetworkInfo info = connManager.getActiveNetworkInfo();
				if ( info != null )	{	
					NetworkChangeReceiver.set_type( info.getType() );
					NetworkChangeReceiver.set_sub_type( info.getSubtype() );
				}
				else {
					NetworkChangeReceiver.set_type(-1);
					NetworkChangeReceiver.set_sub_type(-1);
				}
		}	
		
		File initPlatformFile = new File( this.getString(R.string.init_platform_path) );
		if ( ! initPlatformFile.exists() ) {
			copy_raw_file();		
		}
		
		// check version
		mConfigPreferences = this.getSharedPreferences( this.getResources().getString(R.string.config_shared_pref),
					Activity.MODE_PRIVATE);
		int savedVersionCode = mConfigPreferences.getInt( this.getResources().getString(R.string.version_code), 0);
		
		try {
			String pkgName = this.getPackageName();			
			String externalDataPath = "";
			
			// 保存代码及脚本
			String state = Environment.getExternalStorageState();
			// When external storage is mounted, data goes under its Android/data/<package>/
			// folder; otherwise the app's /data/data/<package>/ folder is used.
			if ( state.equals( Environment.MEDIA_MOUNTED ) )
				externalDataPath =  Environment.getExternalStorageDirectory() + "/Android/data/" +
						pkgName + "/";			
			
			if ( externalDataPath == "" )
				externalDataPath = "/data/data/" + pkgName + "/";
			// 设置package name
			Cocos2dxHelper.setPackageName( pkgName );
			
			// 设置 rom 数据路径
			Cocos2dxHelper.setRomDataPath( "/data/data/" + pkgName + "/" );
			
			int vcode = getPackageManager().getPackageInfo(pkgName, 0).versionCode;
			// On a change, for example saved 0 on first launch against installed 3, the external
			// data folder and version.dat are deleted, 3 is saved and mZipAssetFile stays 1. When
			// the codes match, mZipAssetFile becomes 0.
			if ( vcode != savedVersionCode ) {
				File _file_dir = new File(externalDataPath);
				if ( _file_dir.exists() ) 						
					deleteFile( _file_dir );
								
				_file_dir = new File("/data/data/" + pkgName + "/version.dat");						
				if ( _file_dir.exists() )
					_file_dir.delete(); 			
				
				SharedPreferences.Editor editor = mConfigPreferences.edit();
				editor.putInt ( this.getResources().getString(R.string.version_code), vcode);    		
				// commit writes synchronously, so the new code is stored before init returns.
				editor.commit();
			}
			else			
				mZipAssetFile = 0;
		} catch (PackageManager.NameNotFoundException e) {}
   }  
   
   /**
    * Deletes depth first: a file is removed directly, and for a directory each child is removed
    * recursively before the directory itself is deleted, because a delete fails while the
    * directory still holds entries.
    */
   public static void deleteFile( File file ) {
	   if (file.exists()) {           
		   if (file.isFile()) {     
    		   file.delete();     
		   } else if (file.isDirectory()) {       
			   File files[] = file.listFiles();         
			   for (int i = 0; i < files.length; i++) {          
				   deleteFile(files[i]);         
			   }      
		   }             
		   file.delete();     
	   }   
   }    
   
   /**
    * Returns the primary ABI line followed by every line of /proc/cpuinfo when that file exists.
    * On a read error the trace is printed and the text gathered so far is returned.
    */
   private String getCpuInfo() {
	   	StringBuffer sb = new StringBuffer();
	    sb.append("abi: ").append(Build.CPU_ABI).append("\n");
	   
	    if ( ( new File("/proc/cpuinfo") ).exists() ) {
	        try {                     
	            BufferedReader br = new BufferedReader( new FileReader( new File("/proc/cpuinfo")));
	            String aLine;                
	            while ((aLine = br.readLine()) != null) {                
	                sb.append( aLine+"\n");                    
	            }
	            
	            if ( br != null ) {                    
	                br.close();
	            }
	        } catch (IOException e) {                
	            e.printStackTrace();
	        }
	    }   
	    
	    return sb.toString();
   }    
   
   public static boolean saveDataToRom() {
	   return true;
   }
   
   /**
    * Tells native code whether init saw a version change: 1 for a change or a failed package
    * lookup, 0 for no change.
    */
   public static int zipAllAssetFile() { 	  
	   return mZipAssetFile;
   }
   
   /**
    * Returns the active network's type, or -1 when no network is active, the same -1 that init
    * stores.
    */
   public static int get_network() {
	   
       ConnectivityManager connectivity = (ConnectivityManager)mContext.getSystemService(
    		   GameActivity.CONNECTIVITY_SERVICE);
       NetworkInfo info = connectivity.getActiveNetworkInfo();
       return connectivity != null && info != null ? info.getType() : -1;
   }
   
   /**
    * Starts an ACTION_VIEW intent through mContext, so the URL opens in whichever app handles it.
    */
   public static void openBrowser(String szURL) {
 	  Intent i = new Intent(Intent.ACTION_VIEW);
 	  i.setData(Uri.parse(szURL));
 	  mContext.startActivity(i);
   }

   /**
    * Implemented in the native game library loaded by the static block.
    */
   public static native void wxShareResult(int result);
   
   /**
    * Scene 0 sends to a chat session and scene 1 to the timeline; any other value leaves req.scene
    * at its default. The current time in milliseconds serves as the transaction id. Nothing is
    * sent until onCreate has created wx_api.
    */
   private static void wxSendMessage(int scene, WXMediaMessage msg) {
   	if ( wx_api != null ) {
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			
			if ( scene == 0 ) {
				req.scene = SendMessageToWX.Req.WXSceneSession;
			}
			else if ( scene == 1 ) {
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
			}
			 
			wx_api.sendReq(req);  		
     }
   }
   
   public static void wxShareText(int scene, String title, String text) {
	  // Shares the text under the given title, repeats the text as the description, and uses the
	  // app icon as the thumbnail.
	  Log.e(GameActivity.TAG, "wxShareText," + scene + "," + title + "," + text);      	
   	  WXTextObject textObj = new WXTextObject();
   	  textObj.text = text;
   	
   	  WXMediaMessage msg = new WXMediaMessage(textObj);
   	  msg.title = title;
      msg.description = text;
         	
      // 使用应用图标作为缩略图
      Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon);
      msg.setThumbImage(thumb);                
          	         	         	        	
   	  wxSendMessage(scene, msg);
   }
   
   public static void wxShareUrl(int scene, String title, String text, String url) {
	  // Works like wxShareText, but the message carries a web page link instead of plain text.
	  Log.e(GameActivity.TAG, "wxShareUrl," + scene + "," + title + "," + text + "," + url);      	
     
	  WXWebpageObject webpage = new WXWebpageObject();
      webpage.webpageUrl = url;
      WXMediaMessage msg = new WXMediaMessage(webpage);
      msg.title = title;
      msg.description = text;
      	         	         	
      // 使用应用图标作为缩略图
      Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon);
      msg.setThumbImage(thumb);

      wxSendMessage(scene, msg);
   }
   	
   // =========================================================
   // UC Payment
   private UCCallbackListener<OrderInfo> payResultListener=new UCCallbackListener<OrderInfo>() {
       // Receives the payment result asynchronously: -10 restarts SDK init, and 0 with an order
       // logs its id, amount and payment method. Other codes are ignored.
       @Override
       public void callback(int statuscode, OrderInfo orderInfo) {
           if(statuscode == -10){
           	ucSdkInit();// 重新初始化
           }
           if(statuscode == 0 && orderInfo != null){
               String orderId=orderInfo.getOrderId(); // 获取订单号
               float orderAmount=orderInfo.getOrderAmount();// 获取订单总金额
               int payWay=orderInfo.getPayWay(); // 获取支付方式 
               String payWayName=orderInfo.getPayWayName(); // 获取支付方式名称 
               Log.i("payment", orderId + "," + orderAmount + "," + payWay + "," + payWayName);
           }
       }
   };
}
