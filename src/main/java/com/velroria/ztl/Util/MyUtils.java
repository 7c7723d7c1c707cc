/*
 * Static helpers for number formatting with 万, 亿 and 万亿 scale suffixes, date strings and period
 * checks for chart data, Base64 and MD5 strings, URL rebuilding with added query parameters, and a
 * few Android calls for packages, media paths, a network notice and opening a quote screen. The
 * only fields are constants, and the formatting methods build a new formatter on each call, so the
 * helpers can be called in any order. getVolUnit and getFiveVolUnit pick a scale from the decimal
 * magnitude and pass the scaled value to the getNumberFormat helpers. isPeriod builds on
 * formatDate, date2str and the isSame checks.
 */
package com.velroria.ztl.Util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.velroria.ztl.Base.Network;
import com.velroria.ztl.View.MarketActivity;
import com.velroria.ztl.View.MarketForHKActivity;
import com.velroria.ztl.View.MarketIndexActivity;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MyUtils {

    private final static String TAG = MyUtils.class.getSimpleName();
    private static final int []MIN5s={930,935,940,945,950,955,1000,1005,1010,1015,1020,1025,1030,
            1035,1040,1045,1050,1055,1100,1005,1010,1015,1020,1025,1030,1035,1040,1045,1050,1055,
            1300,1305,1310,1315,1320,1325,1330,1335,1340,1345,1350,1355,1400,1405,1410,1415,1420,1425,1430,1435,
            1440,1445,1450,1455,1500};
    private static final int []MIN15s={930,945,1000,1015,1030,1045,1100,1015,1030,1045,1300,1315,1330,
            1345,1400,1415,1430,1445,1500};
    private static final int []MIN30s={930,1000,1030,1100,1030,1300,1330,1400,1430,1500};
    private static final int []MIN60s={930,1030,1030,1330,1430,1500};
    private static final int []MIN120s={930,1030,1430,1500};

    /**
     * Scales a volume by its decimal magnitude, floor(log10(vol)). A magnitude of 14 and up is
     * shown in 万亿 with two decimals, 9 to 13 in 亿, 5 to 8 in 万, and 4 or less as the raw float
     * text. Inside the 亿 and 万 bands, a scaled value of at least 100000 gets no decimals, 10000 to
     * under 100000 gets one, and smaller values get two. Example: 123456789 has magnitude 8,
     * scales to 12345.68 and prints as "12345.7万".
     */
    public static String getVolUnit(float vol){
        // Zero gives negative infinity and falls into the raw branch. A negative volume makes
        // log10 NaN, so every comparison fails and the last else returns the raw text.
        float beishu =(float)Math.floor(Math.log10(vol));
        if(beishu>=14){
            return MyUtils.getNumberFormat2((vol/100000000/10000))+"万亿";
        }else if(beishu>=9&&beishu<14){
            float vol_yi=vol/100000000;
            String hecheng = "";
            if(vol_yi>=100000){
                hecheng=MyUtils.getNumberFormat(vol_yi)+"亿";
            }else if (vol_yi>=10000&&vol_yi<100000){
                hecheng=MyUtils.getNumberFormat1(vol_yi)+"亿";
            }else{
                hecheng=MyUtils.getNumberFormat2(vol_yi)+"亿";
            }
            return hecheng;
        }else if(beishu >4 && beishu<9){
            float vol_wan=vol/10000;
            String hecheng = "";
            if(vol_wan>=100000){
                hecheng=MyUtils.getNumberFormat(vol_wan)+"万";
            }else if (vol_wan>=10000&&vol_wan<100000){
                hecheng=MyUtils.getNumberFormat1(vol_wan)+"万";
            }else{
                hecheng=MyUtils.getNumberFormat2(vol_wan)+"万";
            }
            return hecheng;
        }else if(beishu <=4){
            return vol+"";
        }else{
            return vol+"";
        }
    }
    /**
     * Uses the same scaling with lower cut-offs: magnitude 12 and up goes to 万亿, 7 to 11 to 亿, and
     * 5 and 6 to 万. Precision depends on the scaled value: above 100 gets no decimals, above 10 up
     * to 100 gets one, and 10 or below gets two. Example: 2500000000 has magnitude 9, scales to 25
     * and prints as "25.0亿". Magnitude 7 gives values below 1, such as "0.35亿".
     */
    public static String getFiveVolUnit(float vol){
        float beishu =(float)Math.floor(Math.log10(vol));
        if(beishu>=12){//万亿开始
            float vol_yi=vol/100000000/10000;
            String hecheng = "";
            if(vol_yi>100){
                hecheng=MyUtils.getNumberFormat(vol_yi)+"万亿";
            }else if (vol_yi>10&&vol_yi<=100){
                hecheng=MyUtils.getNumberFormat1(vol_yi)+"万亿";
            }else{
                hecheng=MyUtils.getNumberFormat2(vol_yi)+"万亿";
            }
            return hecheng;
        }else if(beishu>=7&&beishu<12){//亿
            float vol_yi=vol/100000000;
            String hecheng = "";
            if(vol_yi>100){
                hecheng=MyUtils.getNumberFormat(vol_yi)+"亿";
            }else if (vol_yi>10&&vol_yi<=100){
                hecheng=MyUtils.getNumberFormat1(vol_yi)+"亿";
            }else{
                hecheng=MyUtils.getNumberFormat2(vol_yi)+"亿";
            }
            return hecheng;
        }else if(beishu >4 && beishu<7){//万
            float vol_wan=vol/10000;
            String hecheng = "";
            if(vol_wan>100){
                hecheng=MyUtils.getNumberFormat(vol_wan)+"万";
            }else if (vol_wan>10&&vol_wan<=100){
                hecheng=MyUtils.getNumberFormat1(vol_wan)+"万";
            }else{
                hecheng=MyUtils.getNumberFormat2(vol_wan)+"万";
            }
            return hecheng;
        }else if(beishu <=4){
            return vol+"";
        }else{
            return vol+"";
        }
    }
    /**
     *  拼接数据,将list转为String
     * */
    public static String parseArray(List<String> arr){
        String reString = "";
        String arrIndex = "";
        // List.toString gives "[a, b]". Swapping each ", " for "|" and dropping the brackets
        // yields "a|b". An empty list gives "[]", which leaves an empty string. An element whose
        // own text contains ", " is split by "|" as well.
        arrIndex = arr.toString().replace(", ", "|") ;
        int len = arrIndex.length();
        if(len >1){
            reString = arrIndex.substring(1, len - 1);
        }
        return reString;
    }

    /**
     * Keeps two fixed decimals with DecimalFormat's default half-even rounding, so 3.14159 becomes
     * "3.14". The other getNumberFormat variants differ only in how many decimals they keep.
     */
    public static String getNumberFormat2(Float f){//1.00
        DecimalFormat df3 = new DecimalFormat("#0.00");
        return df3.format(f);
    }
    public static String getNumberFormat3(Float f){//1.000
        DecimalFormat df3 = new DecimalFormat("#0.000");
        return df3.format(f);
    }

    public static String getNumberFormat1(float f){
        DecimalFormat df2 = new DecimalFormat("#0.0");
        return df2.format(f);
    }

    /**
     * Prints with no decimals, so 123456.7 becomes "123457".
     */
    public static String getNumberFormat(float f){//1
        DecimalFormat df1 = new DecimalFormat("#");
        return df1.format(f);
    }

    public static int dpTopx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Looks up the MediaStore DATA column for the given content URI and returns the value from the
     * first row. The finally block closes the cursor even when the lookup throws.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    //判断是否安装相应的app
    public static boolean hasApp(Context context, String packageName) {
        // Scans every installed package, requested with no flags, and reports whether any package
        // name equals the argument exactly. The loop keeps going after a match, so the cost is
        // always the full list.
        List<PackageInfo> pkgList = context.getPackageManager()
                .getInstalledPackages(0);
        boolean flag = false;
        for (int i = 0; i < pkgList.size(); i++) {
            PackageInfo pI = pkgList.get(i);
            if (pI.packageName.equals(packageName)) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Does nothing when Network reports a connection. Otherwise it shows a long toast at once and
     * hides the progress bar 2000 ms later through a runnable posted to the bar's view.
     */
    public static void  isOnline(Context context, final ProgressBar progressBar) {
        if (!Network.isNetworkAvailable(context)) {
            progressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            },2000);

            Toast.makeText(context, "当前没有网络，请连接网络。", Toast.LENGTH_LONG).show();
        }
    }
    /**
     *  获取前一天日期，并格式化
     * */
    public static String getNextDay() {
        String nowday = "";
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Returns the day before now as yyyyMMdd in the default time zone. Calendar.add rolls the
        // month and year, so on the first of a month it yields the last day of the previous month.
        cal.add(Calendar.DATE,-1);
        Date d = cal.getTime();
        nowday = sd.format(d);
        return nowday;
    }
    /**
     *  获取当前日期，并格式化
     * */
    public static String getNowDay() {
        String nowday = "";
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Adding 0 days leaves the date unchanged, so the result is today's yyyyMMdd.
        cal.add(Calendar.DATE,0);
        Date d = cal.getTime();
        nowday = sd.format(d);
        return nowday;
    }

    /**
     *  获取当前时间戳（毫秒）
     * */
    public static long getNowTime() {

        long nowday;
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        // Calendar.getInstance starts at the current instant, so this is the current epoch time in
        // milliseconds.
        nowday = cal.getTimeInMillis();

        return nowday;
    }
    /**
     *  将字符串转为Base64
     * */
    public static String getBase64(String str){
        String result = "";
        try {
                if(str != null){
                    // NO_WRAP keeps the output on one line with no trailing newline, so "ab"
                    // encodes to "YWI=". A null input returns an empty string.
                    result = new String(Base64.encode(str.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
                }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     *  将字符串从Base64解码
     * */
    public static String getFromBase64(String str){
        String result = "";
        try {
            if(str != null){
                // The decoded bytes are read as UTF-8, and a null input returns an empty string.
                // The catch only covers an unknown charset name, and UTF-8 is a charset every Java
                // platform must support.
                result = new String(Base64.decode(str, Base64.NO_WRAP), "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
    //将stockcode转为小写用以比较上证综指000001.sh 深圳综指399001.sz
    public static boolean isZs(String stockcode){
        boolean result = false;
        // Lowercasing first lets "000001.SH" and "000001.sh" match alike. A code counts as an
        // index only when an sh suffix meets a 00 prefix, or an sz suffix meets a 39 prefix, so
        // "600000.SH" is false.
        String code = stockcode.toLowerCase();
        if(code.endsWith("sh") && code.startsWith("00")){//上证，00开头
            result = true;
        }
        if(code.endsWith("sz") && code.startsWith("39")){//深圳，39开头
            result = true;
        }
        return result;
    }
    /****
     *
     *  根据stockcode 和 stockname 判断是哪个Activity
     * */
    public static void startMarketActivity(Context context, String stockcode, String stockname){
        Intent intent;
        // The HK test is case-sensitive and runs before the index test. An "HK" suffix therefore
        // always opens MarketForHKActivity, while "hk" falls through to the later checks.
        if (stockcode.endsWith("HK")){

            intent = new Intent(context,MarketForHKActivity.class);

        }else if (isZs(stockcode)){
            intent = new Intent(context,MarketIndexActivity.class);

        }else{
            intent = new Intent(context,MarketActivity.class);
        }
        // The code and the name are both sent as string extras, whichever activity was chosen.
        intent.putExtra("stockcode",stockcode);
        intent.putExtra("stockname", stockname);
        context.startActivity(intent);
    }
    /**
     * 生成MD5的16进制字符串
     *
     * @param string target
     * @return String
     */
    public static String getMD5(String string) {

        // Null and empty input both return an empty string at once, rather than the digest of zero
        // bytes.
        if (TextUtils.isEmpty(string)) {

            return "";
        }

        MessageDigest md5 = null;

        try {

            md5 = MessageDigest.getInstance("MD5");

            // getBytes with no charset uses the platform default, so equal text hashes alike only
            // where that default is the same.
            byte[] bytes = md5.digest(string.getBytes());

            String result = "";

            for (byte b : bytes) {

                // Masking with 0xff turns a negative byte such as -1 into 255 ("ff") instead of a
                // sign-extended value. One-digit results get a leading zero, so 0x0a becomes "0a",
                // and the result is always 32 lowercase hex characters.
                String temp = Integer.toHexString(b & 0xff);

                if (temp.length() == 1) {

                    temp = "0" + temp;
                }

                result += temp;
            }

            return result;

        } catch (Exception e) {

            e.printStackTrace();
        }

        return "";
    }

    /**
     * url追加参数
     * @param url 目标url
     * @param params 要追加的参数列表
     * @return String 新的url
     */
    public static String urlAddParams (String url, Map<String, String> params) {
        // 处理hash
        int hashPos = url.indexOf("#/");
        boolean hasHash = hashPos > -1;
        return MyUtils.urlAddParams(Uri.parse(url.replace("#/", "")), params, hasHash, hashPos);
    }

    /**
     * url追加参数
     * @param uri 目标uri
     * @param params 要追加的参数列表
     * @return String 新的url
     */
    public static String urlAddParams (Uri uri, Map<String, String> params) {
        // Plain URIs go through the same builder with hash handling turned off.
        return MyUtils.urlAddParams(uri, params, false, -1);
    }
    /**
     * @param uri 目标uri
     * @param params 要追加的参数列表
     * @hasHash 是否是单页结构
     * @hashPos 锚点位置
     * @return String 新的url
     */
    public static String urlAddParams (Uri uri, Map<String, String> params, boolean hasHash, int hashPos){
        // Rebuilds the URL from its parsed pieces in this order: scheme, authority part, path, the
        // optional "#/" insert, the existing query, then the added parameters. A null URI yields
        // null.
        String url = null;
        if (uri == null) {
            return null;
        }
        // URI协议
        String uriScheme = null;
        // URI查询参数
        String uriQuery = null;
        // URI授权
        String uriSchemeSpecificPart = null;
        // URI请求路径
        String uriPath = null;

        uriQuery = uri.getQuery();
        uriScheme = uri.getScheme();
        uriSchemeSpecificPart = uri.getSchemeSpecificPart();
        // 电话、短信、邮件等协议特殊处理
        if (uriScheme != null) {
            // For these schemes the parameters are ignored and the result is returned at once.
            // Every character of the scheme-specific part except '-', '@' and '.' becomes 'x', so
            // "tel:123-45" becomes "tel:xxx-xx".
            if (uriScheme.equalsIgnoreCase("tel") ||
                    uriScheme.equalsIgnoreCase("sip") ||
                    uriScheme.equalsIgnoreCase("sms") ||
                    uriScheme.equalsIgnoreCase("smsto") ||
                    uriScheme.equalsIgnoreCase("mailto") ||
                    uriScheme.equalsIgnoreCase("nfc")) {
                // 隐藏用户信息
                StringBuilder sb = new StringBuilder(64);
                sb.append(uriScheme);
                sb.append(':');
                if (null != uriSchemeSpecificPart) {
                    for (int i = 0; i < uriSchemeSpecificPart.length(); i++) {
                        char c = uriSchemeSpecificPart.charAt(i);
                        if (c == '-' || c == '@' || c == '.') {
                            sb.append(c);
                        } else {
                            sb.append('x');
                        }
                    }
                }
                return sb.toString();
            } else if (uriScheme.equalsIgnoreCase("http") || uriScheme.equalsIgnoreCase("https") ||
                    uriScheme.equalsIgnoreCase("ftp") || uriScheme.equalsIgnoreCase("rtsp")) {
                // 只保留主机和端口
                uriSchemeSpecificPart = "//" + ((uri.getHost() != null) ? uri.getHost() : "")
                        + ((uri.getPort() != -1) ? (":" + uri.getPort()) : "");
            } else if (uri.isHierarchical()) {
                // Web-style schemes keep only the host and optional port, which drops any user
                // info. Other hierarchical schemes keep the whole authority, and any remaining
                // scheme keeps its scheme-specific part as parsed.
                uriSchemeSpecificPart = (uri.getAuthority() != null) ? ("//" + uri.getAuthority()) : "";
            }
        }
        StringBuilder sb = new StringBuilder(64);
        // 设置协议Scheme
        if (uriScheme != null) {
            sb.append(uriScheme);
            sb.append(':');
        }

        // 设置授权
        if (uriSchemeSpecificPart != null) {
            sb.append(uriSchemeSpecificPart);
        }
        // 设置请求路径
        uriPath = uri.getPath();
        if (uriPath != null) {
            sb.append(uriPath);
        }
        // 如果是单页拼接锚点
        if (hasHash) {
            // The insert happens before the query is appended, so hashPos counts only scheme,
            // authority and path characters. In the example above, 13 lands right after "/app".
            sb.insert(hashPos, "#/");
        }
        // 处理URL本身带的参数
        boolean hasParam = true;
        // hasParam means a "?" is still needed. It starts true and turns false once the URL's own
        // query is copied or after the first added entry, so later entries are joined with "&".
        if (uriQuery != null && uriQuery.length() > 0) {
            sb.append("?");
            sb.append(uriQuery);
            hasParam = false;
        }
        // 追加参数
        if (params != null && params.size() > 0) {
            if (hasParam) {
                sb.append("?");
            }
            // Entries come out in the map's own iteration order and are appended as given, with no
            // encoding, so keys and values must already be URL-safe.
            for (Map.Entry<String, String> dataSet : params.entrySet()) {
                if (!hasParam) {
                    sb.append("&");
                }
                sb.append(dataSet.getKey());
                sb.append("=");
                sb.append(dataSet.getValue());
                hasParam = false;
            }
        }
        return sb.toString();
    }

    public static Date formatDate(String str) {
        // 设置格式

        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

        // Expects "yyyy-MM-dd hh:mm:ss", where hh is the 12-hour field. Text that does not parse
        // is logged and null is returned, which isPeriod treats as not the same period.
        try {
            // 获取Date类型的日期
            return fmt.parse(str);

        } catch (ParseException e) {

            e.printStackTrace();
        }
        return null;
    }

    public static String getSimpleCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return code;
        }
        // Keeps the text before the first dot, so "600000.SH" becomes "600000". Null or empty
        // input is returned unchanged, and text with no dot comes back whole.
        return code.split("\\.")[0];
    }


    public static String date2str(Date date,String format){
        // The default pattern has two spaces between date and time and uses the 12-hour hh field.
        // Formatting follows the default locale and time zone.
        String defaultFormat = "yyyy-MM-dd  hh:mm:ss";
        if(format == null)
            format = defaultFormat;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String s = sdf.format(date);
        return s;
    }
    
    public static String getPeriod(String period) {
        // Each of the eleven known period names maps to itself, and anything else falls back to
        // "Day". A null period throws NullPointerException, since a switch on a null String does.
        switch (period) {
            case "fs":
                return "fs";

            case "day5fs":
                return "day5fs";

            case "1Min":
                return "1Min";

            case "5Min":
                return "5Min";

            case "15Min":
                return "15Min";

            case "30Min":
                return "30Min";

            case "60Min":
                return "60Min";

            case "120Min":
                return "120Min";

            case "Day":
                return "Day";

            case "Week":
                return "Week";

            case "Month":
                return "Month";

            default:
                return "Day";
        }
    }
    public static boolean isSameDay(Date date1,Date date2){
        // Two instants match when their yyyy-MM-dd text in the default time zone is equal,
        // whatever the time of day.
        String day1 = date2str(date1,"yyyy-MM-dd");
        String day2 = date2str(date2,"yyyy-MM-dd");
        return day1.equals(day2);
    }
    public static boolean isSameWeek(Date actionDate, Date nowDate) {
        Calendar ac = Calendar.getInstance();
        Calendar no = Calendar.getInstance();
//      根据中国人的习惯,MONDAY是每星期的第一天
        ac.setFirstDayOfWeek(Calendar.MONDAY);
        // Both calendars get Monday as the week start before setTime, so WEEK_OF_YEAR is counted
        // the same way for both dates.
        no.setFirstDayOfWeek(Calendar.MONDAY);
        ac.setTime(actionDate);
        no.setTime(nowDate);
        // In the same year, week numbers are compared directly. One year apart, the dates match
        // only when the earlier-year date is in December and shares the later date's week number,
        // which happens when Calendar counts a late-December week as week 1 of the next year.
        // Dates more than one year apart never match.
        int yearSpace = ac.get(Calendar.YEAR) - no.get(Calendar.YEAR);
        if (yearSpace == 0) {
            if (ac.get(Calendar.WEEK_OF_YEAR) == no.get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        } else if (yearSpace == 1) {// 判断是否是去年和今年交界时间
            if (no.get(Calendar.MONTH) == Calendar.DECEMBER
                    && no.get(Calendar.WEEK_OF_YEAR) == ac
                    .get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        } else if (yearSpace == -1) {// 判断是否是去年和今年交界时间
            if (ac.get(Calendar.MONTH) == Calendar.DECEMBER
                    && no.get(Calendar.WEEK_OF_YEAR) == ac
                    .get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSameMonth(Date actionDate, Date nowDate) {
        // Compares yyyy-MM text, so the same month in different years does not match.
        String month1 = date2str(actionDate,"yyyy-MM");
        String month2 = date2str(nowDate,"yyyy-MM");

        return month1.equals(month2);
    }

    /**
     *  判断是否同一周期
     *    period 周期
     *    start_date 开始时间
     *    end_date 结束时间
     * */
    public static boolean isPeriod(String period,String start_date,String end_date){
        // If either string fails to parse, the answer is false rather than an exception.
        Date start=formatDate(start_date);
        Date end=formatDate(end_date);
        if (start != null && end != null){
            return isPeriod(period,start,end);
        }else{
            return false;
        }
    }

    /**
     *  判断是否同一周期
     *    period 周期
     *    start_date 开始时间
     *    end_date 结束时间
     * */
    public static boolean isPeriod(String period,Date start,Date end){
        boolean result = true;
        boolean  isSameDay = isSameDay(start,end);
        // Intraday periods, minute periods and unknown names are never one period. Day needs the
        // same calendar day, while Week and Month accept the same day or the same week or month.
        // isSameDay is computed first for every period, and a null period throws at the switch.
        switch (period) {
            case "fs":
                result = false;
                break;
            case "day5fs":
                result = false;
                break;
            case "1Min":
                result = false;
                break;
            case "5Min":
                result = false;
                break;
            case "15Min":
                result = false;
                break;
            case "30Min":
                result = false;
                break;
            case "60Min":
                result = false;
                break;
            case "120Min":
                result = false;
                break;
            case "Day":
                result = isSameDay;
                break;
            case "Week":
                result = isSameDay || isSameWeek(start,end);
                break;
            case "Month":
                result = isSameDay || isSameMonth(start,end);
                break;
            default:
                result = false;
                break;
        }

        return result;
    }
    public static String getMinPeriodTrdTm(String period,Date trdTm){
        // Both branches of the switch are empty, so every period gets the same result: trdTm
        // formatted with the 24-hour pattern yyyy-MM-dd HH:mm:ss.
        switch (period){
            case "fs":

                break;
            default:
                break;
        }
        return date2str(trdTm,"yyyy-MM-dd HH:mm:ss");
    }
    public static String getMinPeriodTrdTm(String period,String trdTm){
        // The string form passes the trade time through unchanged for every period.
        return  trdTm;
    }
}
