/*
 * Reads and writes text and byte content in three places: the app's private internal storage
 * through Context, the external storage root or fixed folders under it, and the app's external
 * cache directory. Every external-storage method first checks that the storage state is
 * MEDIA_MOUNTED, and otherwise does nothing or returns null. Reads gather the stream in 1024-byte
 * chunks into a ByteArrayOutputStream. Deletion goes through DeleteFile and deleteFileSafely,
 * which rename each file to a timestamp name before removing it. updateoIcImgFile uploads an image
 * on its own thread and deletes the local copy once the post succeeds.
 */
package com.elsavia.longteng.utils.myzxing.zxing.utils;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.os.Environment;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.longteng.utils.myzxing.zxing.utils.uploadfile.FormFile;
import com.elsavia.longteng.utils.myzxing.zxing.utils.uploadfile.SocketHttpRequester;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 *
 *文件服务类
 */

public class FileService {
	/**
	 * Log tag used by the upload messages in updateoIcImgFile; it holds the fully qualified class
	 * name.
	 */
	private static final String TAG= FileService.class.getName();

	/**
	 * 保存信息
	 * @param context 上下文
	 * @param name 文件名
	 * @param str 要保存的内容
	 * @throws Exception
	 */
	public void save(Context context,String name,String str)throws Exception
	{
		// MODE_PRIVATE truncates any existing file of this name, so each call replaces the whole
		// content. The bytes use the platform default charset, which readFile also uses to decode.
		FileOutputStream outStream=context.openFileOutput(name, Context.MODE_PRIVATE);
		try {
			outStream.write(str.getBytes());
		} finally {
			outStream.close();
		}
	}

	/**
	 * 保存信息
	 * @param context 上下文
	 * @param name 文件名
	 * @param str 要保存的内容
	 * @throws Exception
	 */
	public void saveAppend(Context context,String name,String str)throws Exception
	{
		// Combining MODE_APPEND with MODE_PRIVATE keeps the earlier content and adds these bytes
		// at the end, so saving "a" and then "b" leaves "ab".
		FileOutputStream outStream=context.openFileOutput(name, Context.MODE_APPEND|Context.MODE_PRIVATE);
		try {
			outStream.write(str.getBytes());
		} finally {
			outStream.close();
		}
	}

	/**
	 * 保存信息
	 * @param context 上下文
	 * @param name 文件名
	 * @param str 要保存的内容
	 * @throws Exception
	 */
	public void saveReadWrite(Context context,String name,String str)throws Exception
	{
		// Opens with the same flags as save, so this also replaces the file's content rather than
		// adding to it.
		FileOutputStream outStream=context.openFileOutput(name, Context.MODE_PRIVATE);
		try {
			outStream.write(str.getBytes());
		} finally {
			outStream.close();
		}
	}

	/**
	 * 读取保存信息
	 * @param context 上下文
	 * @param name 文件名
	 * @return String 读取结果
	 * @throws Exception
	 */
	public String readFile(Context context,String name)throws Exception
	{
		// Throws FileNotFoundException when no private file has this name, so callers must handle
		// a file that was never written by save or saveAppend.
		FileInputStream inputStream=context.openFileInput(name);
		byte[] buffer=new byte[1024];
		ByteArrayOutputStream outStream=new ByteArrayOutputStream();
		int len=0;
		// read returns the number of bytes filled, up to 1024, and -1 at end of file. A 2500-byte
		// file is copied as 1024, 1024 and 452 bytes, and only the first len bytes of the buffer
		// are written each time.
		while((len=inputStream.read(buffer))!=-1)
		{
			outStream.write(buffer, 0, len);
		}
		byte[] data=outStream.toByteArray();
		outStream.close();
		inputStream.close();
		
		// Decodes with the platform default charset, matching the getBytes call used when saving.
		return new String(data);
		
	}

	/**
	 * 读取保存在sd卡上的信息
	 * @param filename 文件名
	 * @return byte[] 读取到的字节数组
	 * @throws Exception
	 */
	public byte[] readSDFile(String filename)throws Exception
	{
		//首先判断是否有外置SD卡
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			//获取外置SD卡的路径
			File file=new File(Environment.getExternalStorageDirectory(),filename);
			// The path is relative to the external storage root, not to an app folder. The method
			// returns null only when storage is unmounted; a missing file instead throws from the
			// FileInputStream constructor.
			FileInputStream inputStream=new FileInputStream(file);
			byte[] buffer=new byte[1024];
			int len=0;
			ByteArrayOutputStream outStream=new ByteArrayOutputStream();
			while((len=inputStream.read(buffer))!=-1)
			{
				outStream.write(buffer, 0, len);
			}
			byte[] data=outStream.toByteArray();
			outStream.close();
			inputStream.close();
			return data;
		}
		else
			return null;	
	}

	/**
	 * 把文件存储到SD卡上
	 * @param filename 文件名
	 * @param filecontent 要保存的内容
	 * @throws Exception
	 */
	public void saveToSD(String filename,String filecontent)throws Exception
	{
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			File file=new File(Environment.getExternalStorageDirectory(),filename);
			// Writes straight into the storage root and creates no parent folders. When storage is
			// not mounted the method returns without writing or signalling anything.
			FileOutputStream outputStream=new FileOutputStream(file);
			try {
				outputStream.write(filecontent.getBytes());
			} finally {
				outputStream.close();
			}
		}
	}

	/**
	 * 把文件存储到SD卡上
	 * @param filename 文件名
	 * @param buff 要保存的内容
	 * @throws Exception
	 */
	public static File saveToSD(String filename,byte[] buff)throws Exception
	{
		// Unlike the String overload, this static version stores under an "nrb" folder, creating
		// it if absent. It returns the written File, or null when storage is not mounted and
		// nothing was saved.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			String path = Environment.getExternalStorageDirectory()+ File.separator + "nrb";
			File destDir = new File(path);
			if(!destDir.exists()){
				destDir.mkdirs();
			}
			File file=new File(Environment.getExternalStorageDirectory()+ File.separator + "nrb",filename);
			FileOutputStream outputStream=new FileOutputStream(file);
			outputStream.write(buff);
			outputStream.close();
			return file;
		}
		return null;
	}

	public static void saveToSDPag(String filename,byte[] buff, Context context)throws Exception
	{
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			// Stores in the app-specific external cache directory, the same place readSDFilePag
			// reads from, so a file saved here can be read back under the same name.
			File A = context.getExternalCacheDir();
			String path = A.getCanonicalPath();

			File destDir = new File(path);
			if(!destDir.exists()){
				destDir.mkdirs();
			}
			File file=new File(path,filename);
			FileOutputStream outputStream=new FileOutputStream(file);
			outputStream.write(buff);
			outputStream.close();
		}
	}

	public static byte[] readSDFilePag(String filename, Context context)throws Exception
	{
		//首先判断是否有外置SD卡
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			File A = context.getExternalCacheDir();
			// Resolves the same cache path as saveToSDPag; the method returns null only when
			// external storage is unmounted.
			File file=new File(A.getCanonicalPath(),filename);
			FileInputStream inputStream=new FileInputStream(file);
			byte[] buffer=new byte[1024];
			int len=0;
			ByteArrayOutputStream outStream=new ByteArrayOutputStream();
			while((len=inputStream.read(buffer))!=-1)
			{
				outStream.write(buffer, 0, len);
			}
			byte[] data=outStream.toByteArray();
			outStream.close();
			inputStream.close();
			return data;
		}
		else
			return null;
	}

	/**判断文件是否存在**/
	public static boolean fileIsExists(String filePach){
		// A null path makes the File constructor throw NullPointerException, which the catch turns
		// into false, so the result is true only for a path that exists.
		try{
			File f=new File(filePach);
			if(!f.exists()){
				return false;
			}

		}catch (Exception e) {
			return false;
		}
		return true;
	}

	public void saveToSDLDDownload(String filename,byte[] filecontent, Context aty)throws Exception
	{
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			// Files go into an "LDDownload" folder at the storage root, the same folder that
			// delToSDLDDownloadVideo and delToSDLDDownloadUpdate_apk delete from.
			File destDir = new File(Environment.getExternalStorageDirectory(), "LDDownload");
			if (!destDir.exists()) {
				destDir.mkdirs();
			}
			File file=new File(destDir.getPath(),filename);
			FileOutputStream outputStream=new FileOutputStream(file);
			outputStream.write(filecontent);
			outputStream.close();
		}
	}

	public void delToSDLDDownloadVideo(String filename, Context aty)
	{
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			File destDir = new File(Environment.getExternalStorageDirectory(), "LDDownload");
			if (!destDir.exists()) {
				destDir.mkdirs();
			}
			try{
				// The ".3gp" suffix is appended here, so callers pass the bare name: "clip"
				// removes LDDownload/clip.3gp. File.delete returns false rather than throwing when
				// the file is absent, and that result is ignored.
				File file=new File(destDir.getPath(),filename+".3gp");
				file.delete();
			}catch(Exception e){e.printStackTrace();}
		}
	}

	public void delToSDLDDownloadUpdate_apk( Context aty)
	{
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			File destDir = new File(Environment.getExternalStorageDirectory(), "LDDownload");
			if (!destDir.exists()) {
				destDir.mkdirs();
			}
			try{
				// Deletes a fixed file name in LDDownload, the folder saveToSDLDDownload writes
				// into.
				File file=new File(destDir.getPath(),"Update.apk");
				file.delete();
			}catch(Exception e){e.printStackTrace();}
		}
	}

	public static void  delToSDLDDownloadDir() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// Targets the "LDAdDownload" folder: it creates the folder if missing, and then
			// DeleteFile removes the folder together with everything inside it.
			File destDir = new File(Environment.getExternalStorageDirectory(), "LDAdDownload");
			if (!destDir.exists()) {
				destDir.mkdirs();
			}
			try {
				DeleteFile(destDir);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 删除一个文件或多个文件
	 * @param file
	 */
	private static void DeleteFile(File file){
		// Recursion is depth-first, so a directory is deleted only after all its children, because
		// File.delete cannot remove a non-empty directory.
		try{
			if(!file.exists()){
				return;
			}
			if(file.isFile()){//是个文件，就直接删除
				deleteFileSafely(file);
				return;
			}
			if(file.isDirectory()){
				File[] childFile = file.listFiles();
				// listFiles returns null when the directory cannot be listed. That case is handled
				// like an empty directory, and the folder itself is deleted directly.
				if(childFile == null || childFile.length == 0){
					deleteFileSafely(file);
					return;
				}
				for(File f : childFile){
					DeleteFile(f);//循环删除文件夹底下所有文件
				}
				deleteFileSafely(file);//删除完文件夹底下所有文件之后，最后把这一层文件夹删除
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 安全删除文件.
	 * 先重命名再删除
	 *
	 * @param file
	 * @return
	 */
	public static boolean deleteFileSafely(File file) {

		if (file != null) {
			// The temporary name is the parent path plus the current time in milliseconds, so
			// "dir/a.txt" becomes "dir/T" for time T. The original name is gone as soon as the
			// rename succeeds.
			String tmpPath = file.getParent() + File.separator + System.currentTimeMillis();
			File tmp = new File(tmpPath);
			// If the rename does not succeed, tmp does not exist, delete returns false and the
			// original file stays where it was.
			file.renameTo(tmp);
			return tmp.delete();
		}
		return false;
	}

	public static void updateoIcImgFile(final String path, final String token)
	{
		// The upload runs on a new thread so the caller returns at once; no result reaches the
		// caller, only log lines.
		Thread sayThread = new Thread(new Runnable() {  //新建线程，
			@Override
			public void run() {
				try {
					Map<String, String> params = new HashMap<String, String>();
					params.put("tokenCode", token);
					File uploadFile = new File(path);
					// The part name is the text after the last "/" of the absolute path, so
					// "/sdcard/nrb/head.jpg" is sent as "head.jpg" in form field "file" with type
					// image/jpeg.
					FormFile formFile = new FormFile(uploadFile.getAbsolutePath().substring(uploadFile.getAbsolutePath().lastIndexOf("/") + 1), uploadFile, "file", "image/jpeg");
					String requestUrl = ServerConfig.BASE_1 + "/appsysnrblogin/updateUserIcon";
					MyLog.i(TAG,requestUrl);
					// post returns true on success, and only then is the local file deleted, so an
					// upload that fails leaves the image on disk.
					boolean version = SocketHttpRequester.post(requestUrl, params , formFile);
					if (version) {
						MyLog.i(TAG,formFile+"上传成功");
						try{
							uploadFile.delete();
						}catch(Exception e){e.printStackTrace();}
					} else {
						MyLog.e(TAG,formFile+"上传失败");
					}
				}catch (Exception e)
				{
					e.printStackTrace();
				}

			}
		});
		sayThread.start();
	}


}
