package com.prisalin.dp.newydedcrption;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.prisalin.dp.newydedcrption.Utils.NewSpUtil;
import com.prisalin.dp.newydedcrption.Utils.NewTDESUtil;

/**
 * 加解密类接口
 */
public class NewNativeEncryption {

	/**												
	 * 加密报文 
	 * @param AppID 	该pos通信安全码所对应的appID
	 * @param ciphertext	明文
	 * @return 返回加密后的密文
	 */
	public static String JNI_IEncrypt(String ciphertext,String AppID) {

		return JNI_IEncrypt(null,ciphertext,AppID);
	}



	/**												
	 * 加密报文 
	 * @param pContext 	使用sharedPreferences获取密钥，可传null
	 * @param AppID 	该pos通信安全码所对应的appID
	 * @param ciphertext	明文
	 * @return 返回加密后的密文
	 */
	public static String JNI_IEncrypt(Context pContext,String ciphertext, String AppID) {
		String cipher = null;
		try {
			if (TextUtils.isEmpty(NewYDDPConstant.keyMap.get(AppID))&&pContext!=null) {
				NewYDDPConstant.keyMap.put(AppID,NewSpUtil.getTDESkey(pContext, AppID));
			}

			Log.i("NewEncryption_Clear",String.valueOf(ciphertext == null ? 0 : ciphertext.length()));
			cipher = NewTDESUtil.encrypt(NewYDDPConstant.keyMap.get(AppID),ciphertext);
		}catch (Exception e){
			Log.d("NewNativeEncryption", e.toString());
		}
		return cipher;
	}
	

	/**												
	 * 解密报文
	 * @param AppID 	该pos通信安全码所对应的appID
	 * @param cipher	密文
	 * @return 返回解密后的明文
	 */										
	public static String JNI_IDecrypt(String cipher, String AppID) {
		return JNI_IDecrypt(null,cipher,AppID);
	}

	/**												
	 * 解密报文
	 * @param pContext 	使用sharedPreferences获取密钥，可传null
	 * @param AppID 	该pos通信安全码所对应的appID
	 * @param cipher	密文
	 * @return 返回解密后的明文
	 */										
	public static String JNI_IDecrypt(Context pContext,String cipher, String AppID){
		String plainStr = null;

		try {
			if (TextUtils.isEmpty(NewYDDPConstant.keyMap.get(AppID))&&pContext!=null) {
				NewYDDPConstant.keyMap.put(AppID,NewSpUtil.getTDESkey(pContext, AppID));
			}

			Log.i("NewEncryption_Cipher",cipher);
			plainStr = NewTDESUtil.decrypt(NewYDDPConstant.keyMap.get(AppID),cipher);

		}catch (Exception e){
			Log.d("NewNativeEncryption", e.toString());
		}
		return plainStr;
	}


	/**
	 * SDK初始化
	 * @param serverIP	服务器IP地址
	 * @param serverPort	服务器端口号
	 * @param gwToken	安全码
	 * @param appPubKey	公钥
	 * @param AppID 该通信安全码所对应的appID
	 * @param isUat     是否为uat环境, UAT_ENVIRONMENT:是, 不填或其他:不是
	 * @return 0表示成功，-1表示失败
	 */
	public static int JNI_EDCodeInstance(String serverIP, int serverPort, String gwToken, String appVersion, String appPubKey,String AppID,String  isUat) {
		return JNI_EDCodeInstance(null,serverIP,serverPort,gwToken,appVersion,appPubKey,AppID,isUat);
	}
	
	public static int JNI_EDCodeInstance(Context pContext, String serverIP, int serverPort, String gwToken, String appVersion, String appPubKey,String AppID,String  isUat) {
		int ret = 0;
		
        initData(serverIP,serverPort,AppID);
		try {
			NewYDDPKeyFactory.init3DESKey(pContext,gwToken,appPubKey,appVersion,AppID,isUat);
		}catch (Exception e){
			ret=-1;
			Log.d("NewNativeEncryption", e.toString());
		}

		return ret;
	}

	
	static void initData(String serverIP, int serverPort,String AppID){
		NewYDDPConstant.mServerIP=serverIP;
		NewYDDPConstant.mServerPort=serverPort;
		NewYDDPConstant.mAppID=AppID;
		if (serverPort==0) {
			NewYDDPConstant.mURL = "https://"+serverIP+"/appserver/interface.do";
		}
		else{
			NewYDDPConstant.mURL = "http://"+serverIP+":"+serverPort+"/appserver/interface.do";
		}
	}

}
