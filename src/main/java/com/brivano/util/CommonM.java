/*
 * Static helpers used across the app: a bounded random index, a network-availability check, and
 * opening this app's store page with fallbacks. Others check installed or foreground packages and
 * start another app's activity by component name. The helpers share no state with each other, and
 * each one takes the Context it needs as an argument.
 */
package com.brivano.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CommonM {
	
	public static String Currency="女神币";
	
	public static ProgressBar pb_downing = null;
	public static Context context = null;
	
	private static final Random RANDOM = new Random();
	/**
	 * Returns a value in 0..length-1 by turning a negative nextInt positive and taking the
	 * remainder. For example, length 9 and nextInt -20 give 20 % 9 = 2.
	 */
	public static int nextRandomInt(int length) {
        // A zero length returns 0 instead of dividing by zero in the modulo step.
        if (length == 0) {
            return 0;
        }
        int randomInt = RANDOM.nextInt();
        if (randomInt < 0) {
            randomInt = -randomInt;
        }
        return randomInt % length;
    }
	
	/** 
	 * 判断网络是否连接. */  
	public static Boolean isNet(Context context) {  
		ConnectivityManager cwjManager = (ConnectivityManager)   
		context.getSystemService(Context.CONNECTIVITY_SERVICE);  
		NetworkInfo info = cwjManager.getActiveNetworkInfo();  

		// With no active network the info is null, which counts as not connected.
		if (info != null && info.isAvailable() ) {  
			return true;  
		}   
		return false;  
	}  
	
	public static void GoTo_GM(Context context) {
        try {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent
                    .setClassName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
            installIntent.setData(Uri.parse("market://details?id=" + context.getPackageName()));

            context.startActivity(installIntent);

        } catch (Exception e) {
            try {
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.setClassName("com.android.vending", "com.android.vending.AssetInfoActivity");
                installIntent.setData(Uri.parse("market://details?id=" + context.getPackageName()));

                context.startActivity(installIntent);
            }
            catch (Exception e2) {
                try {
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    installIntent.setData(Uri.parse("market://details?id=" + context.getPackageName()));

                    context.startActivity(installIntent);

                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
    }
	public static boolean isAvilible(Context context, String packageName){  
        //获取packagemanager  
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager  
        //获取所有已安装程序的包信息  
         List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);  
         //用于存储所有已安装程序的包名  
         List<String> pName = new ArrayList<String>();//创建一个包名列表 
         //从pinfo中将包名字逐一取出，压入pName list中  
         if(pinfo != null){  
             // Names are copied into a list and matched with contains, so only an exact package
             // name matches. A null or empty package list returns false.
             for(int i = 0; i < pinfo.size(); i++){  
                 String pn = pinfo.get(i).packageName;  
                 pName.add(pn);//将包名存入列表中  
             }  
         }  
         return pName.contains(packageName); //判断pName中是否有目标程序的包名，有TRUE，没有FALSE  
    }
	
	
	 /*判断一个应用程序是否在运行  */
    public static boolean isPackIng(Context context,String pack){
    	ActivityManager am=(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top task is requested. The check is true when pack contains the foreground
		// activity's package name as a substring.
		List<ActivityManager.RunningTaskInfo> rti=am.getRunningTasks(1);
		System.out.println(rti.get(0).topActivity.getPackageName()); 

    	return pack.contains(rti.get(0).topActivity.getPackageName());
    }
	
	/**
	    * *启动一个app
	    */
		public static void openApp(Context context, String packageName, String className) {
	       
			// An explicit component plus ACTION_MAIN launches that exact activity. If the
			// component cannot be started, startActivity throws, and nothing here catches it.
			Intent i = new Intent();
	       ComponentName cn = new ComponentName(packageName, className);
	       i.setComponent(cn);
	       i.setAction(Intent.ACTION_MAIN);
	       context.startActivity(i);
	   }


}
