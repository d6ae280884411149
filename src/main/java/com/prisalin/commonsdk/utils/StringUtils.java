/*
 * Static string helpers built around one emptiness rule: isEmpty(String) treats null, blank text
 * and the literal words null, (null) and <null> as empty, and most other helpers use it to decide
 * whether to reject input or return a default. The other helpers do regex-based character
 * filtering and detection, split and de-duplicate address text, mask phone numbers, names and ID
 * numbers, truncate text, pad decimals, build a timestamp-plus-random identifier, and encrypt with
 * Triple DES into Base64. Every method is static and independent of the others, apart from their
 * shared use of the patterns and isEmpty.
 */
package com.prisalin.commonsdk.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * @description: 字符串操作工具包;
 */
public class StringUtils {

    /**
     * Charset name used in encrypt3DES to turn the Base64 bytes into a String.
     */
    public static final String UTF_8 = "utf-8";
    /**
     * 匹配高位Unicode表情字符和不可见unicode符号集
     * 用于表情与拒绝字符输入
     */
    public static Pattern emoji = Pattern.compile(
            "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]|" +
                    "[\\\\\"＆\\|;.'/<>&]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    /**
     * Matches the same emoji ranges and symbols as the emoji pattern above, except that ';' and
     * '.' are left out of the symbol class, so semicolons and periods are not matched.
     */
    public static Pattern emojiHasSemicolon = Pattern.compile(
            "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]|" +
                    "[\\\\\"＆\\|'/<>&]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    /**
     * 正则表达式：匹配中文、字母、数字及常用标点以外的字符
     */
    public static Pattern regularNumAndLetter = Pattern.compile("[^\\u4e00-\\u9fa5a-zA-Z .,;，；（）(·)0-9-—。#\\s]");

    /**
     * 是否有null 空字符的判断
     *
     * @param strs
     * @return 有一个为null 或者空字符 返回true
     */
    public static boolean isEmpty(String... strs) {
        // Stops at the first empty element; an empty argument array yields false.
        for (String str : strs) {
            if (isEmpty(str))
                return true;
        }
        return false;
    }

    /**
     * 是否为Null
     *
     * @param str
     * @return Null, 返回 true, else 返回 false
     */
    public static boolean isEmpty(String str) {
        // Each comparison works on the trimmed text and ignores case, so "  NULL " and "(Null)"
        // both count as empty while "nil" does not.
        if (str == null ||
                "".equalsIgnoreCase(str.trim()) ||
                "null".equalsIgnoreCase(str.trim()) ||
                "(null)".equalsIgnoreCase(str.trim()) ||
                "<null>".equalsIgnoreCase(str.trim())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断字符串不等于"null"
     *
     * @param str
     * @return boolean
     */
    public static boolean strNotNull(String str) {
        // Trimmed text can never equal " null" or "null ", so this returns exactly the opposite of
        // isEmpty(str) for every input.
        if (str != null && !"".equals(str.trim()) && !"null".equalsIgnoreCase(str.trim())
                && !"(null)".equalsIgnoreCase(str.trim()) && !" null".equalsIgnoreCase(str.trim())
                && !"null ".equalsIgnoreCase(str.trim()) && !"<null>".equalsIgnoreCase(str.trim())) {
            return true;
        }
        return false;
    }

    /**
     * 判断传过来的string数组中字符串是否相等.
     * 相等则返回true  不是则false
     *
     * @param agrs
     * @return
     */
    public static boolean equals(String... agrs) {
        String sameId = null;
        // Every value must be non-empty by isEmpty and equal, case-sensitively, to the one before
        // it: ("a","a") gives true, ("a","A") and ("a",null) give false, and ("null","null") gives
        // false because both count as empty. No arguments gives true.
        for (int i = 0; i < agrs.length; ++i) {
            String temp = (String) agrs[i];
            if (isEmpty(temp)) {
                return false;
            } else {
                if (sameId != null) {
                    if (!temp.equals(sameId)) {
                        return false;
                    }
                }
                sameId = temp;
            }
        }
        return true;
    }


    /**
     * string 转int (防止123as throw exception)
     *
     * @param str
     * @return
     */
    public static int stringToint(String str) {
        try {
            // Any parse failure gives 0, including null, "123as", surrounding spaces and values
            // past the int range such as "3000000000".
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 是否为Null
     *
     * @param db
     * @return Null, 返回 true, else 返回 false
     */
    public static boolean isDoubleEmpty(Double db) {
        // Unboxing makes this a numeric test, so -0.0 also counts as empty while NaN does not.
        if (db == null || 0D == db || 0d == db) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 改变文字中指定区间的颜色
     *
     * @param text       文字
     * @param startIndex 起始位置
     * @param length     长度
     * @param textColor  颜色值
     * @return 设置了颜色的文字
     */
    public static SpannableStringBuilder changeTextColor(String text, int startIndex, int length, String textColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The span covers [startIndex, startIndex + length), and EXCLUSIVE_INCLUSIVE means text
        // inserted right after the span also takes the colour. Color.parseColor throws
        // IllegalArgumentException for an unknown colour string, and a range past the end of the
        // text also throws.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), startIndex, startIndex + length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * 统计str2在str1中出现的次数
     *
     * @param str1 原字符串
     * @param str2 要查找的字符串
     * @return 出现次数
     */
    public static int occurTimes(String str1, String str2) {
        // -2 marks the first pass and becomes -1, so the first search starts at index 0. Each
        // later search starts one past the last hit, so overlapping matches count:
        // occurTimes("aaa", "aa") finds index 0 and 1 and returns 2.
        int pos = -2;
        int count = 0;
        while (pos != -1) {
            if (pos == -2) {
                pos = -1;
            }
            pos = str1.indexOf(str2, pos + 1);
            if (pos != -1) {
                count++;
            }
        }
        return count;
    }

    /**
     * 判断传过来的row是否包含指定字符串；
     *
     * @param row row
     * @return boolean
     */
    public static boolean isContains(String row, String string) {
        // Text that isEmpty treats as empty, including "null", is never searched.
        if (isEmpty(row)) {
            return false;
        }
        return row.contains(string);
    }

    /**
     * 去除地址重复部分
     *
     * @param provincialAreas 省市区
     * @param detaiAddress    详细地址，包括省市区
     * @return 去重后的详细地址
     */
    public static String removerRepeatAddress(String provincialAreas, String detaiAddress) {

        String primaryDetaiAddress = detaiAddress;


        // Both strings lose ASCII and full-width commas and parentheses and all spaces, so the
        // comparison ignores how the parts were separated.
        provincialAreas = provincialAreas.replace(",", "");
        provincialAreas = provincialAreas.replace("，", "");
        provincialAreas = provincialAreas.replace("（", "");
        provincialAreas = provincialAreas.replace("(", "");
        provincialAreas = provincialAreas.replace("）", "");
        provincialAreas = provincialAreas.replace(")", "");
        provincialAreas = provincialAreas.replace(" ", "");

        detaiAddress = detaiAddress.replace(",", "");
        detaiAddress = detaiAddress.replace("，", "");
        detaiAddress = detaiAddress.replace("（", "");
        detaiAddress = detaiAddress.replace("(", "");
        detaiAddress = detaiAddress.replace("）", "");
        detaiAddress = detaiAddress.replace(")", "");
        detaiAddress = detaiAddress.replace(" ", "");


        // Example: areas "A,B" and detail "A B road 1" normalise to "AB" and "ABroad1", giving
        // "road1"; the stripped form is returned, not the original punctuation. Without a match
        // the original detail comes back unchanged.
        if (detaiAddress.contains(provincialAreas)) {
            detaiAddress = detaiAddress.replace(provincialAreas, "");
        } else {
            detaiAddress = primaryDetaiAddress;
        }

        // When removing the areas leaves nothing usable, e.g. the detail held only the areas, the
        // original detail is returned instead of an empty string.
        if (isEmpty(detaiAddress)) {
            detaiAddress = primaryDetaiAddress;
        }

        return detaiAddress;
    }

    /**
     * 过滤Emoji表情
     *
     * @param str 原始字符串
     * @return 返回过滤后的字符串
     */

    public static String StringFilter(String str) {
        // Same expression as the emoji pattern, but compiled here on each call without its flags;
        // every match is removed and the rest trimmed, so "a;b." becomes "ab".
        String regEx = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]|" +
                "[\\\\\"＆\\|;.'/<>&]"; //筛选出可见特殊符号
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str); //替换
        return m.replaceAll("").trim();
    }

    /**
     * 过滤Emoji表情 和 特殊字符
     *
     * @param str 原始字符串
     * @return 返回过滤后的字符串
     */
    public static String stringEmojiAndSpecialFilter(String str) {
        // regularNumAndLetter matches any character outside CJK ideographs, ASCII letters and
        // digits, whitespace and the listed ASCII and full-width punctuation. All such characters
        // are removed and the result trimmed, but when none is found the input comes back
        // untrimmed.
        Matcher emojiMatcher = regularNumAndLetter.matcher(str);
        if (emojiMatcher.find()) {
            String replaceAll;
            return (replaceAll = emojiMatcher.replaceAll("").trim());
        }
        return str;
    }

    /**
     * 判断input只要有一项含有Emoji表情就返回true
     *
     * @param input
     * @return
     */
    public static boolean isContainEmoji(String... input) {
        // Null entries and entries that isEmpty rejects are skipped; the first remaining entry
        // with a character outside the allowed set returns true. A call with one String argument
        // resolves to the non-varargs overload below instead.
        if (input.length > 0) {
            for (String inputText : input) {
                if (!isEmpty(inputText)) {
                    Matcher emojiMatcher = regularNumAndLetter.matcher(inputText);
                    if (emojiMatcher.find()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 根据传入参数判断是否包含表情
     *
     * @param in_str
     * @return
     */
    public static boolean isContainEmoji(String in_str) {
        // Unlike the varargs overload, this does not skip empty input; the text "null" is tested
        // as ordinary letters and gives false.
        Matcher emojiMatcher = regularNumAndLetter.matcher(in_str);
        if (emojiMatcher.find()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 判断地址是否为多个(，)隔开的地址
     *
     * @param address
     * @return
     */
    public static boolean judgeRecAndSendAddressByDot(String address) {
        // String.split drops trailing empty pieces, so "a,b,c," still yields three parts and true,
        // while "a,b" or "a,b,c,d" gives false. Either kind of comma alone can make it true.
        boolean isCurrent = false;
        if (address.contains(",")) {
            String[] addresss = address.split(",");
            if (3 == addresss.length) {
                isCurrent = true;
            }
        }
        if (address.contains("，")) {
            String[] addresss = address.split("，");
            if (3 == addresss.length) {
                isCurrent = true;
            }
        }
        return isCurrent;
    }

    /**
     * 判断地址是否为多个(双空格)隔开的地址
     *
     * @param address
     * @return
     */
    public static boolean judgeRecAndSendAddressByDoubleSpace(String address) {
        boolean isCurrent = false;
        // Only exactly three parts separated by double spaces pass: "a  b  c" is true, "a b c" is
        // false.
        if (address.contains("  ")) {
            String[] addresss = address.split("  ");
            if (3 == addresss.length) {
                isCurrent = true;
            }
        }
        return isCurrent;
    }

    /**
     * 根据空格或者一个点或者双点分割假设是地址可以切割出三个地址返回整个list 否则返回空；
     *
     * @param address
     * @return
     */
    public static String[] splitBySpaceOrOneDotOrDoubleDot(String address) {
        // Checks run in order and a later match overwrites an earlier one, so full-width commas
        // win over ASCII commas, which win over spaces. "a b,c,d" has only two space parts but
        // three comma parts, so it returns {"a b","c","d"}. When no delimiter gives three or more
        // parts, an empty array is returned.
        String[] addresss = new String[]{};
        if (CommonUtil.notNull(address)) {
            if (address.contains(" ") && address.split(" ").length > 2) {
                addresss = address.split(" ");
            }

            if (address.contains(",") && address.split(",").length > 2) {
                addresss = address.split(",");
            }

            if (address.contains("，") && address.split("，").length > 2) {
                addresss = address.split("，");
            }
        }
        return addresss;
    }

    /**
     * @param str
     * @return
     * @method 判断字符串是否是特殊字符
     */
    public static boolean isSpecialChar(String str) {
        // find() means one listed character anywhere, or a newline, carriage return or tab, is
        // enough for true; the whole string is not tested. The pattern is compiled on each call.
        String regEx = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？♠♥♣◆]|\\n|\\r|\\t";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * 根据空格分割字符串.
     *
     * @param string
     * @return
     */
    public static String[] splitByOneSpace(String string) {
        // The result is null only when the text has no space; otherwise the split array is
        // returned even with a single element, as for "abc ", which splits to {"abc"}.
        String[] addresss = null;

        if (string.contains(" ")) {
            addresss = string.split(" ");
            if (1 < addresss.length) {
                return addresss;
            }
        }
        return addresss;
    }

    /**
     * 检测String是否全是中文
     *
     * @param name
     * @return
     */
    public static boolean isChinese(String name) {
        // Each UTF-16 char must lie in [19968, 40869), so any Latin letter, digit, space or
        // supplementary character fails; an empty string returns true.
        for (int i = 0; i < name.length(); i++) {
            int c = name.charAt(i);
            if (!(19968 <= c && c < 40869)) {//中文范围
                return false;
            }
        }

        return true;
    }

    /**
     * 正则表达式取出电话号码
     *
     * @param phone
     * @return
     */
    public static String matchingNumAndGang(String phone) {
        // Splitting on runs of anything but digits and hyphens leaves candidate digit groups. A
        // leading empty piece fails the "+" match and is skipped, and the first group that
        // checkMobile accepts with landlines allowed is returned.
        Pattern p = Pattern.compile("[^0-9-]+");
        String[] s = p.split(phone);
        for (int i = 0; i < s.length; i++) {
            if (s[i].matches("[0-9-]+")) {
                if (checkMobile(s[i], true)) {
                    return s[i];
                }
            }
        }
        // When no valid number is found, a toast is shown and an empty string returned.
        ToastUtils.showToastSafe("电话号码不正确");
        return "";
    }

    /**
     * 验证手机格式
     */
    public static boolean checkMobile(String mobiles, boolean allowTel) {
        if (mobiles != null && !"".equals(mobiles)) {

            // Hyphens are removed first, so "1-2345-678901" is tested as "12345678901"; matches()
            // requires the whole string to fit.
            mobiles = mobiles.replace("-", "");

            Pattern p;
            if(allowTel){
                // Accepts ten digits starting 400 or 800, eleven characters whose first comes from
                // the class [0,1] followed by ten digits, or twelve digits starting with 0.
                p = Pattern.compile("((400|800)\\d{7})$|([0,1]\\d{10})$|^(0\\d{11})$");
            }else {
                // Without landlines, only eleven digits starting with 1 pass.
                p = Pattern.compile("^(1\\d{10})$");
            }

            Matcher m = p.matcher(mobiles);

            return m.matches();
        }else{
            return false;
        }
    }


    /**
     * 按规定长度裁切，并加点点点
     */
    public static String substring(String str, int length) {
        if (isEmpty(str)) {
            return "";
        }
        // Example: ("abcdef", 3) gives "abc...", so the result can be three characters longer than
        // length; empty input gives "".
        if (str.length() > length) {
            return str.substring(0, length) + "...";
        } else {
            return str;
        }
    }

    /**
     * 获取保险类型
     *
     * @param insuranceType
     * @return
     */
    public static String getInsuranceType(String insuranceType) {
        if (isEmpty(insuranceType)) {
            return "未知险种";
        }

        // Only "0" and "1" map to a named type; any other value, like empty input, gives the
        // unknown-type label.
        switch (insuranceType) {
            case "0":
                return "交强险";
            case "1":
                return "商业险";

            default:
                return "未知险种";
        }
    }

    /**
     * 保留小数位数
     *
     * @param str
     * @param number 保留小数位数
     * @return
     */
    public static String getKeepdecimal(String str, int number) {
        // "." and empty input give "0.00" whatever number is asked for.
        if (isEmpty(str) || ".".equals(str)) {
            return "0.00";
        }

        if (number <= 0) {
            // A number of zero or less parses the text and truncates toward zero: ("7.9", 0) gives
            // "7"; non-numeric text throws NumberFormatException.
            return "" + (int) Double.parseDouble(str);
        }

        //以 . 开头时补 0
        if (str.startsWith(".")) {
            // ".5" splits to {"", "5"}; with number 2 the fraction is short, so it recurses on
            // "0.5" and yields "0.50", while ".567" gives "0.56".
            String[] split = str.split("\\.");
            String s = split[1];
            if (s.length() < number) {
                return getKeepdecimal("0" + str, number);
            } else {
                return "0." + s.substring(0, number);
            }
        } else {
            StringBuffer sb = new StringBuffer();
            if (str.contains(".")) {
                String[] split = str.split("\\.");
                // Text ending in a dot, such as "7.", splits to {"7"}; zeros are appended
                // directly, giving "7.00" for number 2.
                if (split.length == 1) {
                    for (int i = 0; i < number; i++) {
                        sb.append("0");
                    }
                    return str + sb;
                } else {
                    // 为了防止 出现15.1这样的情况 再次对.之后的位数 判断一下;
                    if (split[1].length() < number) {
                        sb.append(split[1]);
                        for (int i = 0; i < number - split[1].length(); i++) {
                            sb.append("0");
                        }
                        return split[0] + "." + sb;
                    }
                    // Longer fractions are cut, not rounded: ("3.14159", 2) gives "3.14".
                    return split[0] + "." + split[1].substring(0, number);
                }
            } else {
                for (int i = 0; i < number; i++) {
                    sb.append("0");
                }
                // Integers get a dot and zeros: ("8", 2) gives "8.00".
                return str + "." + sb;
            }
        }
    }

    /**
     * 获取当前时间 并拼接 7位随机数
     */
    public static String generateUniqueIdentification() {
        // A 17-character millisecond timestamp plus seven random digits gives a 24-character
        // string; two calls in the same millisecond share the prefix and differ only by chance in
        // the suffix.
        String current = DateFormatUtils.getCurrentDate("yyyyMMddHHmmssSSS");
        return current + randomData();

    }


    /**
     * 生成7位随机数
     *
     * @return 7位随机数
     */
    private static String randomData() {
        StringBuilder str = new StringBuilder();
        Random ran = new Random();
        // Each digit is drawn separately from 0-9, so leading zeros stay and the length is always
        // seven.
        for (int i = 0; i < 7; i++) {
            str.append(ran.nextInt(10));
        }
        return str.toString();
    }


    /**
     * des3 加密
     *
     * @param text
     * @param key
     */
    public static String encrypt3DES(byte[] text, byte[] key) throws Exception {
        // With only the algorithm name given, the provider's default mode and padding apply. A key
        // of the wrong length for DESede makes init throw, and every exception propagates to the
        // caller.
        SecretKey deskey = new SecretKeySpec(key, "DESede");
        Cipher c = Cipher.getInstance("DESede");
        c.init(Cipher.ENCRYPT_MODE, deskey);

        byte[] secure = c.doFinal(text);
        // Base64.DEFAULT ends the output with a line break and wraps long output, so the returned
        // string contains newlines.
        return new String(Base64.encode(secure, Base64.DEFAULT), UTF_8);
    }


    /**
     * 截取字符串隐藏名字中间字符
     */
    public static String subIntercept(String str) {
        if (isEmpty(str)) {
            return "";
        } else {
            // Keeps the first and last character with sixteen asterisks between, whatever the
            // length: "abc" gives "a****************c", and a single character appears at both
            // ends.
            return str.substring(0, 1) + "****************" + str.substring(str.length() - 1, str.length());
        }
    }

    /**
     * 判断字符串是否为纯数字
     */
    public static boolean isNumeric(String str) {
        // The * quantifier lets the empty string match, so "" returns true.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 判断寄件人和收件人的名字;
     *
     * @param name       名字;
     * @param namelength 要保留的长度;
     * @return 处理过的名字;
     */
    public static String getSendAndReceiveName(String name, int namelength) {
        if (isEmpty(name)) {
            return "";
        } else {
            int length = name.length();
            if (length <= namelength) {
                return name;
            }

            // Longer names keep namelength - 1 characters plus "...": ("abcdef", 4) gives
            // "abc..."; namelength must be at least 1.
            return name.substring(0, namelength - 1) + "...";
        }
    }

    /**
     * 处理手机信息;
     *
     * @param phone 要处理的手机号;
     * @return 处理过的手机号;
     */
    public static String getSendAndReceivePhone(String phone) {
        if (isEmpty(phone)) {
            return "";
        }

        // Input needs at least four characters or substring throws; inputs shorter than seven
        // overlap, so "12345" gives "123****2345".
        String substring = phone.substring(0, 3);
        String substring1 = phone.substring(phone.length() - 4, phone.length());

        return substring + "****" + substring1;
    }

    /**
     * 获取传入String中hash码的代码
     *
     * @param input 传入的String
     * @return
     */
    public static String getHash(String input) {
        // String.hashCode in decimal; it can be negative, and different strings can share it.
        int strHash = input.hashCode();
        return strHash + "";
    }

    /**
     * 根据传入参数判断是否包含表情和特殊字符
     *
     * @param input
     * @return
     */
    public static boolean isEmojiAndSpecialStr(String input) {
        // Same test as isContainEmoji(String): true when any character lies outside the
        // regularNumAndLetter allowed set.
        Matcher emojiMatcher = regularNumAndLetter.matcher(input);
        if (emojiMatcher.find()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 将手机号加密显示
     * @param phoneNum
     * @return
     */
    public static String maskPhoneNum(String phoneNum){

        if (isEmpty(phoneNum)) {
            return "";
        }

        // Up to three characters are shown unchanged; from four to ten characters everything after
        // the first three is starred; from eleven characters on, the last four also stay visible.
        int biginIndex = 3;
        int endIndex = 11;
        String strMobile = "";

        int mobileLength = phoneNum.length();

        if(mobileLength <= biginIndex){
            strMobile = phoneNum;

        }else {

            if (mobileLength < endIndex){
                String front = phoneNum.substring(0, biginIndex);
                String other = phoneNum.substring(biginIndex, mobileLength);
                // replaceAll with "." replaces every character except line terminators: "1234567"
                // gives "123****".
                String other1 = other.replaceAll(".", "*");
                strMobile =  front + other1;

            }else {
                // Example: "12345678901" gives "123" + "****" + "8901"; a longer number stars more
                // middle characters.
                int middleIndex = mobileLength - 4;
                String front = phoneNum.substring(0, biginIndex);
                String middle = phoneNum.substring(biginIndex, middleIndex);
                String behind = phoneNum.substring(middleIndex, mobileLength);
                String middle1 = middle.replaceAll(".", "*");
                strMobile =  front + middle1 + behind;
            }

        }

        return strMobile;
    }

    public static String maskIDCard(String idCardNum){

        // Each run of three or more word characters keeps its first and last character and
        // replaces the middle with sixteen asterisks, so "ABCDE" gives "A****************E". Runs
        // split by non-word characters are masked separately, and runs shorter than three are left
        // alone.
        String regex = "(\\w{1})(\\w+)(\\w{1})";
        String replace = "$1****************$3";


        return idCardNum.replaceAll(regex, replace);
    }

    /**
     * 判断是否是member_hdcode_ywy或member_hdcode标签
     */

    public static boolean isOpJJMTag (String hdCode) {
        // Goes through equals, so a null or empty-by-isEmpty code gives false and the match is
        // exact and case-sensitive.
        return (equals(hdCode, "member_hdcode_ywy") || equals(hdCode, "member_hdcode"));
    }
    public static String getDoubleDecimals (double doubleNum) {
        // Returns the dot and everything after it in Double.toString form: 3.25 gives ".25" and
        // 2.0 gives ".0".
        String numTemp = doubleNum + "";
        String decimals = numTemp.substring(numTemp.indexOf("."), numTemp.length());
        return decimals;
    }
}
