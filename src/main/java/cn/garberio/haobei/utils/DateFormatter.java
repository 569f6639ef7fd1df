/*
 * Static date helpers that format epoch milliseconds or Dates with fixed patterns, parse some of
 * those patterns back, and turn millisecond spans into day, hour, minute and second text. Each
 * call builds its own SimpleDateFormat in the default time zone and locale, so no state is shared
 * between calls. The wrappers named get...ByTime subtract the current time from a target time and
 * pass the span to the matching formatter.
 */
package cn.garberio.haobei.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * des	: 常用日期方法
 */
public class DateFormatter{

	/**
	 * The result depends on the device's default time zone. For example, 0 ms gives 1970/01/01
	 * only in zones at or east of UTC.
	 */
	public static String getShortTime(long createdAt) {
		return new SimpleDateFormat("yyyy/MM/dd").format(new Date(createdAt));
	}
	public static String getShortTime3(long createdAt) {
		// The two spaces in the pattern are literal and appear in the output between the date and
		// the time.
		return new SimpleDateFormat("MM-dd  HH:mm").format(new Date(createdAt));
	}
	public static String getShortTime7(long createdAt) {
		return new SimpleDateFormat("MM.dd").format(new Date(createdAt));
	}
	public static String getShortTime4(long createdAt) {
		return new SimpleDateFormat("MM-dd").format(new Date(createdAt));
	}
	public static String getShortTime5(long createdAt) {
		return new SimpleDateFormat("MM月dd日").format(new Date(createdAt));
	}
	public static String getShortTime2(long createdAt) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(createdAt));
	}
	public static String getShortTime6(long createdAt) {
		return new SimpleDateFormat("yyyy.MM.dd").format(new Date(createdAt));
	}
	public static String getLongTime(long createdAt) {
		return new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(new Date(createdAt));
	}

	public static String getLongTime2(long createdAt) {
		return new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(new Date(createdAt));
	}
	public static String getLongTime3(long createdAt) {
		return new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss").format(new Date(createdAt));
	}

	public static String getLongTime4(long createdAt) {
		return new SimpleDateFormat("yyyy.MM.dd  HH:mm").format(new Date(createdAt));
	}
	public static String getLongTime5(long createdAt) {
		return new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(createdAt));
	}

	public static String getShortTimeShort(long createdAt) {
		return new SimpleDateFormat("yyyy.MM.dd").format(new Date(createdAt));
	}
	public static String ChineseTime(long createdAt) {
		return new SimpleDateFormat("yyyy年MM月dd日").format(new Date(createdAt));
	}
	public static String getDataTimeStartTime(Date createdAt) {
		return new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(createdAt);
	}

	public static String getDataTimeEndTime(Date createdAt) {
		return new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(createdAt);
	}


	public static String getDataTime(Date createdAt) {
		return new SimpleDateFormat("yyyy-MM-dd").format(createdAt);
	}

	/**
	 * This expects a single space between date and time, unlike the two-space output of
	 * getLongTime(long). If the text does not parse, date stays null, and date.getTime() then
	 * throws a NullPointerException.
	 */
	public static Long getLongTime(String dataTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
		try {
			date = sdf.parse(dataTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date.getTime();
	}
	/**
	 * Returns null when the text does not match the yyyy年MM月dd日 pattern.
	 */
	public static Date getDateTime(String dataTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		Date date = null;
		try {
			date = sdf.parse(dataTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}


	public static int TimeNoDivider(long Date) {
		return Integer.valueOf(new SimpleDateFormat("yyyyMMdd").format(new Date(Date)));
	}


	/**
	 * 文章等来源发布时间处理
	 */
	public static String generateStringByTime(long releaseTime) {
		// A release time in the future gives a negative span, which falls into the first branch.
		// Months count as 30 days, so the date format takes over at 360 days. The 30L literals
		// keep the products in long: 30 days in ms is 2,592,000,000, which is more than int can
		// hold. For example, 5,400,000 ms (90 minutes) divides down to "1小时前".
		long time = System.currentTimeMillis() - releaseTime;
		if (time < 1 * 60 * 1000) {//秒前
			return "刚刚发布";
		} else if (time < 60 * 60 * 1000) {//分钟前
			return time / 60 / 1000 + "分钟前";
		} else if (time < 24 * 60 * 60 * 1000) {//小时前
			return time / 60 / 60 / 1000 + "小时前";
		} else if (time < 30L * 24 * 60 * 60 * 1000) {//天前
			return time / 24 / 60 / 60 / 1000 + "天前";
		} else if (time < 30L * 24 * 60 * 60 * 1000 * 12) {//月前
			return time / 30 / 24 / 60 / 60 / 1000 + "月前";
		} else {//yyyy/MM/dd
			return getShortTime(releaseTime);
		}
	}

	/**
	 * 时间戳转相差天数，时分秒，分秒格式剩余时间
	 */
	public static String getStringByTime(long releaseTime) {
		long time = releaseTime - System.currentTimeMillis();
		return getDayTime(time);
	}

	/**
	 * Days are always written, even when zero. Each smaller unit is added only while the remainder
	 * is nonzero, and the chain stops at the first zero remainder. For example, 90,061,000 ms
	 * gives "1天1小时1分钟1秒", 86,400,000 gives "1天", and 500 gives "0天0小时0分钟0秒". Negative spans
	 * truncate toward zero: -90,000 gives "0天0小时-1分钟-30秒".
	 */
	public static String getDayTime(long time) {
		StringBuffer sb = new StringBuffer();
		// 计算天
		sb.append((int) (time / 86400000L) + "天");
		// 将day换算成毫秒数，与上一语句联用
		time = time % 86400000L;

		// 计算小时
		if (time != 0) {
			sb.append((int) (time / 3600000L) + "小时");
			time = time % 3600000L;

			if (time != 0) {
				// 计算分钟
				sb.append((int) (time / 60000L) + "分钟");
				time = time % 60000L;

				if (time != 0) {
					// 计算秒
					sb.append((int) (time / 1000L) + "秒");
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Days are omitted when zero. Hours and minutes are padded to two digits and followed by a
	 * colon. Seconds are padded only for 1 to 9. For example, 3,725,000 ms gives "01:02:05", and
	 * exactly 3,600,000 gives "01:" because the zero remainder stops the chain.
	 */
	public static String getDayTimem2(long time) {
		StringBuffer sb = new StringBuffer();
		// 计算天
		int i = (int) (time/86400000L);
		if(i > 0)
			sb.append(i + "天");
		// 将day换算成毫秒数，与上一语句联用
		time = time % 86400000L;

		// 计算小时
		if (time != 0) {
			 i = (int) (time/3600000L);
			if(i < 10){
				sb.append("0"+i + ":");
			}else {
				sb.append(i + ":");
			}
			time = time % 3600000L;

			if (time != 0) {
				// 计算分钟
				 i = (int) (time/60000L);
				 if(i <10) {
					 sb.append("0"+i + ":");
				 }else {
					 sb.append(i + ":");
				 }
				time = time % 60000L;

				if (time != 0) {
					// 计算秒
					i = (int) (time / 1000L);
					if(i>0 && i<10){
						sb.append("0" + i);
					}else{
						sb.append( i );
					}

				}
			}
		}
		return sb.toString();
	}

	/**
	 * 时间戳转剩余天数，时分
	 */
	public static String getStringByTime2(long releaseTime) {
		long time = releaseTime - System.currentTimeMillis();
		return getDayTime2(time);
	}

	/**
	 * Same chain as getDayTime but it stops at minutes, so seconds are dropped: 90,061,000 ms
	 * gives "1天1小时1分".
	 */
	public static String getDayTime2(long time) {
		StringBuffer sb = new StringBuffer();
		// 计算天
		sb.append((int) (time / 86400000L) + "天");
		// 将day换算成毫秒数，与上一语句联用
		time = time % 86400000L;

		// 计算小时
		if (time != 0) {
			sb.append((int) (time / 3600000L) + "小时");
			time = time % 3600000L;

			if (time != 0) {
				// 计算分钟
				sb.append((int) (time / 60000L) + "分");
			}
		}
		return sb.toString();
	}

	/**
	 * 时间戳转剩余天数
	 */
	public static String getStringByTime3(long releaseTime) {
		// A span that is zero or negative gives "0". Otherwise whole days are truncated, so 1.5
		// days in ms gives "1".
		long time = releaseTime - System.currentTimeMillis();
		if(time > 0)
		return getDayTime3(time);
		else
		return  "0";
	}
	public static String getDayTime3(long time) {
		StringBuffer sb = new StringBuffer();
		// 计算天
		sb.append((int) (time / 86400000L) );

		return sb.toString();
	}

	/**
	 * 时间戳转剩余时分秒
	 */
	public static String getHourStringByTime2(long releaseTime) {
		long time = releaseTime - System.currentTimeMillis();
		return getHourTime2(time);
	}

	/**
	 * Hours are not folded into days, so 26 hours gives "26时". As above, trailing units stop at
	 * the first zero remainder.
	 */
	public static String getHourTime2(long time) {
		StringBuffer sb = new StringBuffer();
		// 计算小时
			sb.append((int) (time / 3600000L) + "时");
			time = time % 3600000L;

			if (time != 0) {
				// 计算分钟
				sb.append((int) (time / 60000L) + "分");
				time = time % 60000L;
				if (time != 0) {
					// 计算秒
					sb.append((int) (time / 1000L) + "秒");
				}
			}

		return sb.toString();
	}

	/**
	 * 时间戳转时分格式剩余时间--》00:00
	 */
	public static String getHourMinuteTime(long time) {
		StringBuffer sb = new StringBuffer();
		// 计算小时
		int i = (int) (time/3600000L);
		if (i > 0 ) {
			sb.append((int) (i) + ":");
		} else {
			sb.append("00"+ ":");
		}
		time = time % 3600000L;
		if (time != 0) {
			 i = (int) (time / 60000L);
			if (i > 0) {
				sb.append((i) );
			} else {
				sb.append("00");
			}
		}else {
			sb.append("00");
		}
		return sb.toString();
	}

	/**
	 * 时间戳转剩余时分秒--》08:12:12
	 */
	public static String getHourStringByTime3(long releaseTime) {
		long time = releaseTime - System.currentTimeMillis();
		return getHourTime3(time);
	}

	/**
	 * There is no padding, and later parts are dropped after a zero remainder: 3,600,000 ms gives
	 * "1:" and 3,605,000 gives "1:0:5".
	 */
	public static String getHourTime3(long time) {
		StringBuffer sb = new StringBuffer();
		// 计算小时
		sb.append((int) (time / 3600000L) + ":");
		time = time % 3600000L;

		if (time != 0) {
			// 计算分钟
			sb.append((int) (time / 60000L)  + ":");
			time = time % 60000L;

			if (time != 0) {
				// 计算秒
				sb.append((int) (time / 1000L));
			}
		}

		return sb.toString();
	}



	/**
	 * 时间戳转剩余时分秒毫秒
	 */
	public static String getHourStringByTime(long releaseTime) {
		long time = releaseTime - System.currentTimeMillis();
		return getHourTime(time);
	}

	/**
	 * Same as getHourTime2 plus a trailing milliseconds part: 3,723,004 ms gives "1时2分3秒4毫秒".
	 */
	public static String getHourTime(long time) {
		StringBuffer sb = new StringBuffer();
		// 计算小时
		sb.append((int) (time / 3600000L) + "时");
		time = time % 3600000L;

		if (time != 0) {
			// 计算分钟
			sb.append((int) (time / 60000L)  + "分");
			time = time % 60000L;

			if (time != 0) {
				// 计算秒
				sb.append((int) (time / 1000L) + "秒");

				time = time % 1000L;

				if (time != 0) {
					// 计算毫秒
					sb.append((int) (time) + "毫秒");
				}
			}
		}

		return sb.toString();
	}

	/**
	 * 时间戳转剩余时分秒
	 */
	public static String getSecondStringByTime(long releaseTime) {
		long time = releaseTime - System.currentTimeMillis();
		return getSecondTime(time);
	}

	/**
	 * This produces the same text as getHourTime3 for every input.
	 */
	public static String getSecondTime(long time) {
		StringBuffer sb = new StringBuffer();
		// 计算小时
		sb.append((int) (time / 3600000L) + ":");
		time = time % 3600000L;

		if (time != 0) {
			// 计算分钟
			sb.append((int) (time / 60000L)  + ":");
			time = time % 60000L;

			if (time != 0) {
				// 计算秒
				sb.append((int) (time / 1000L));
			}
		}

		return sb.toString();
	}



	/**
	 * 时间戳转xxxx年xx月
	 */
	public static String yearAndMonth(long time) {
		return new SimpleDateFormat("yyyy年MM月").format(new Date(time));
	}

	/**
	 * 时间戳转xx月xx日
	 */
	public static String MonthAndDay(long time) {
		return new SimpleDateFormat("MM月dd日").format(new Date(time));
	}

	/**
	 * 获取xxxx年xx月xx日的后x天时间
	 */
	public static String getDateStr(String dateTime, int days) {
		// Returns null when the text does not parse. The long multiplication keeps large day
		// counts from overflowing int, and a negative days value moves the date backwards.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		Date date = null;
		try {
			date = sdf.parse(dateTime);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}

		//得到date的毫秒数，加上x天的毫秒数，得到x天后那个时间的日期
		Date dateFirst = new Date(date.getTime() + days * 24L * 60L * 60L * 1000L);

		return new SimpleDateFormat("yyyy年MM月dd日").format(dateFirst);
	}

	/**
	 * 时间戳转相差天数，时分
	 */
	public static String getDay(long time) {
		// This matches getDayTime2 except that hours use "时": 90,061,000 ms gives "1天1时1分".
		StringBuffer sb = new StringBuffer();
		// 计算天
		sb.append((int) (time / 86400000L) + "天");
		// 将day换算成毫秒数，与上一语句联用
		time = time % 86400000L;

		// 计算小时
		if (time != 0) {
			sb.append((int) (time / 3600000L) + "时");
			time = time % 3600000L;

			if (time != 0) {
				// 计算分钟
				sb.append((int) (time / 60000L) + "分");
			}
		}
		return sb.toString();
	}


	/**
	 * 根据生日，获取年龄
	 */
	public static int getAge(Date birthDay) throws Exception {
		// Throws when the birthday lies after the current time. Age is the year difference minus
		// one if this year's birthday has not yet been reached, judged by month first and then by
		// day. For example, born in month 5 on day 20 and checked on month 5 day 19 loses one
		// year.
		Calendar cal = Calendar.getInstance();

		if (cal.getTime().before(birthDay)) {
			throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
		}

		int yearNow = cal.get(Calendar.YEAR);  // 当前年份
		int monthNow = cal.get(Calendar.MONTH);  // 当前月份
		int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); // 当前日期
		cal.setTime(birthDay);
		int yearBirth = cal.get(Calendar.YEAR);
		int monthBirth = cal.get(Calendar.MONTH);
		int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
		int age = yearNow - yearBirth;   // 计算整岁数
		if (monthNow <= monthBirth) {
			if (monthNow == monthBirth) {
				if (dayOfMonthNow < dayOfMonthBirth){
					age--;// 当前日期在生日之前，年龄减一
				}
			} else {
				age--;// 当前月份在生日之前，年龄减一
			}
		}
		return age;
	}

	/**
	 * 获取年
	 */
	public static int getYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/**
	 * 获取月
	 */
	public static int getMonth() {
		// Calendar.MONTH is zero-based, so adding one yields 1 to 12.
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	/**
	 * 检查日期是否有效
	 */
	public static boolean checkValidDataShowTime(long start,long end){

		// Both bounds are inclusive, so a current time equal to start or end counts as valid. When
		// start is after end, the result is always false.
		Date nowTime = new Date(System.currentTimeMillis());
		//now时间在start时间后，end时间前
		Date date1 = new Date(start);
		Date date2 = new Date(end);
		boolean showFadeInFragment = (!nowTime.before(date1)) && (!nowTime.after(date2));
		return showFadeInFragment ;
	}


}
