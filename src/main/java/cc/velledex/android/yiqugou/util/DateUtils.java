/*
 * Parses and formats dates with fixed patterns. formatDate and formatDateTime share static
 * SimpleDateFormat instances fixed to Locale.CHINA, while parseDate and formatMillis build a new
 * formatter on each call. A null date formats to an empty string.
 */
package cc.velledex.android.yiqugou.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final SimpleDateFormat timeFormat;
    public static final SimpleDateFormat dateTimeFormat;
    public static final SimpleDateFormat dateFormat;
    public static final SimpleDateFormat isoDateTimeFormat;
    
    static {
    	dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    	dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    	isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
    }


    /**
     * 日期格式 yyyy-MM-dd
     */
    public static Date parseDate(String date) {
    	// Uses a fresh formatter in the default locale instead of the shared dateFormat field.
    	// Input that does not start with the yyyy-MM-dd pattern prints the stack trace and yields
    	// null.
    	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    	try {
            return dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    	
    	return null;
    }
    
    
    
    /**
     * 格式化时间
     */
    public static String formatMillis(long millis, String formatStr) {
    	Date date = new Date(millis);
    	// formatStr is a SimpleDateFormat pattern; millis counts from the epoch and is rendered in
    	// the default time zone and locale.
    	return new SimpleDateFormat(formatStr, Locale.getDefault()).format(date);
    }


	
	/**
	 * 格式化日期
	 */
	public static String formatDate(Date date) {
		String string = "";
		
		if (date != null) {
			string = dateFormat.format(date);
		}
		
		return string;
	}


	/**
	 * 格式化日期时间
	 */
	public static String formatDateTime(Date date) {
		String string = "";
		
		if (date != null) {
			// The shared formatter gives, for example, "yyyy-MM-dd HH:mm:ss" output with a 24-hour
			// clock.
			string = dateTimeFormat.format(date);
		}
		
		return string;
	}

}
