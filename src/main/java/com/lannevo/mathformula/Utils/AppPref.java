/*
 * Wraps one private SharedPreferences file named by MyPref with getters and setters for terms
 * acceptance, a stored day string, a counter and a first-launch flag, and seeds the formula
 * database with default rows. Every accessor goes through the application context, so all callers
 * share the same file whatever Context they pass. Setters use commit, which writes synchronously,
 * so the value is stored before the method returns. setFirstLaunch also triggers
 * insertDefaultFormulas, which writes 73 rows through DatabaseHelper from three parallel arrays.
 */
package com.lannevo.mathformula.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannevo.mathformula.DatabaseHelper;
import com.lannevo.mathformula.MainActivity;

public class AppPref {
    /**
     * Preference file name; changing it makes every user start from defaults, since earlier values
     * stay in the old file.
     */
    final static String MyPref = "userPref";
    final static String Count = "Count";
    final static String storeDate = "Store_Date";
    final static String IS_TERMS_ACCEPT = "IS_TERMS_ACCEPT";
    /**
     * The stored key string is kept as written; editing it would orphan saved flags and
     * isFirstLaunch would fall back to false.
     */
    final static String IS_FIRST_LAUNCH = "IS_FIRST_LUNCH";

    public static boolean IsTermsAccept(Context context) {
        final SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // False until setIsTermsAccept has stored a value.
        return prefs.getBoolean(IS_TERMS_ACCEPT, false);
    }

    public static void setIsTermsAccept(Context context, boolean isTrue) {
        final SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(IS_TERMS_ACCEPT, isTrue);
        // commit blocks until the write finishes; its boolean result is not checked.
        editor.commit();
    }

    public static String getdate(Context context) {
        final SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Empty string when nothing is stored yet; Ad_Global.storetime relies on this differing
        // from any formatted day so its first call resets the count.
        return prefs.getString(storeDate, "");
    }

    /**
     * Receives the yyyy-MM-dd string from Ad_Global.storetime, which compares it
     * case-insensitively on the next call.
     */
    public static void setStoreDate(Context mContext, String date) {
        final SharedPreferences prefs = mContext.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(storeDate, date);
        editor.commit();
    }

    public static int getCount(Context context) {
        final SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);

        // 0 when unset, the same value storetime writes at the start of each new day.
        return prefs.getInt(Count, 0);
    }

    /**
     * Overwrites rather than adds; a caller that increments must read getCount first and pass the
     * new total.
     */
    public static void setCount(Context context, int totalCount) {
        final SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(Count, totalCount);
        editor.commit();
    }

    public static boolean isFirstLaunch(Context context) {
        final SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install reads false until setFirstLaunch stores a value.
        return prefs.getBoolean(IS_FIRST_LAUNCH, false);
    }

    public static void setFirstLaunch(Context context, boolean isTrue) {
        final SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(IS_FIRST_LAUNCH, isTrue);
        editor.commit();
        // Runs on every call whatever isTrue is; the flag is committed first, so it stays stored
        // even if seeding throws.
        insertDefaultFormulas(context);
    }

    public static void insertDefaultFormulas(Context context) {

        // A new helper per call; each row reaches the database through insertData with name, asset
        // URL and favourite flag.
        DatabaseHelper db = new DatabaseHelper(context);
        // Display names; "Basics" appears twice (trigonometry and probability groups), so a name
        // alone does not identify a row. Entry i pairs with murl[i] and isfav[i].
        String mname[] = {"Factoring Formulas",
                "Product Formulas",
                "Roots Formulas",
                "Powers Formulas",
                "logarithm Formulas",
                "Useful equations",
                "Complex numbers",
                "Binomial theorem",

                "Cone",
                "Cylinder",
                "Isosceles Triangle",
                "Equilateral Triangle",
                "Square",
                "Sphere",
                "Rectangle",
                "Rhombus",

                "Parallelogram",
                "trapezoid",
                "2-D coordinate system",
                "Circle",
                "Hyperbola",
                "Ellipse",
                "Parabola",

                "Limits Formulas",
                "Properties of Derivative",
                "General Derivative Formulas",
                "Trigonometric functions",
                "Inverse Trigonometric functions",
                "Hyperbolic functions",
                "Inverse Hyperbolic funtions",

                "Properties of integration",
                "Integration of Rational Functions",
                "Integration of Trigonometric Functions",
                "Integration of "+ "Hyperbolic Functions",
                "Integration of Exponential and log functions",

                "Basics",
                "General",
                "Sine rule Cosine rule",
                "Table of angle",
                "Angle transformation",
                "Half/Double/Multiple angle",
                "Sum of functions",
                "Product of functions",
                "Powers of functions",
                "Eulers formula",
                "Allied angle table",
                "Negative angle identities",

                "Properties of Laplace Transform",
                "Functions of Laplace Transform",
                "Fourier series",
                "Fourier transform operations",
                "Table of Fourier transform",

                "Arithmetic series",
                "Geometric series",
                "Finite series",
                "Binomial series",
                "Power series expansions",
                "Lagrange Newtons Interpolation",
                "Newtons forward/backward difference",
                "Numerical integration",
                "Roots of equation",

                "Vector identities",

                "Basics",
                "Expectation",
                "Variance",
                "Distributions",
                "Permutations",
                "Combinations",

                "Beta functions",
                "Gamma functions",
                "Beta-Gamma relation",

                "Properties of z-transform",
                "Common pairs"};

        // Initial favourite flag per row, all 0 here; it needs at least as many entries as mname.
        int isfav[] = {0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0,
                0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0,
                0, 0};

        // Asset pages loaded by URL from the app's assets folder; the order follows mname, not the
        // folder grouping. For example index 8 "Cone" maps to geo/eqG08.html and index 15
        // "Rhombus" to geo/eqG05.html.
        String murl[] = {"file:///android_asset/Alge/eqA01.html",
                "file:///android_asset/Alge/eqA02.html",
                "file:///android_asset/Alge/eqA03.html",
                "file:///android_asset/Alge/eqA04.html",
                "file:///android_asset/Alge/eqA05.html",
                "file:///android_asset/Alge/eqA06.html",
                "file:///android_asset/Alge/eqA07.html",
                "file:///android_asset/Alge/eqA08.html",

                "file:///android_asset/geo/eqG08.html",
                "file:///android_asset/geo/eqG10.html",
                "file:///android_asset/geo/eqG01.html",
                "file:///android_asset/geo/eqG02.html",
                "file:///android_asset/geo/eqG03.html",
                "file:///android_asset/geo/eqG09.html",
                "file:///android_asset/geo/eqG04.html",
                "file:///android_asset/geo/eqG05.html",
                "file:///android_asset/geo/eqG06.html",
                "file:///android_asset/geo/eqG07.html",

                "file:///android_asset/Anageo/eqAG01.html",
                "file:///android_asset/Anageo/eqAG02.html",
                "file:///android_asset/Anageo/eqAG03.html",
                "file:///android_asset/Anageo/eqAG04.html",
                "file:///android_asset/Anageo/eqAG05.html",

                "file:///android_asset/Deriv/eqD01.html",
                "file:///android_asset/Deriv/eqD02.html",
                "file:///android_asset/Deriv/eqD03.html",
                "file:///android_asset/Deriv/eqD04.html",
                "file:///android_asset/Deriv/eqD05.html",
                "file:///android_asset/Deriv/eqD06.html",
                "file:///android_asset/Deriv/eqD07.html",

                "file:///android_asset/Integ/eqI01.html",
                "file:///android_asset/Integ/eqI02.html",
                "file:///android_asset/Integ/eqI03.html",
                "file:///android_asset/Integ/eqI04.html",
                "file:///android_asset/Integ/eqI05.html",

                "file:///android_asset/Trign/eqT08.html",
                "file:///android_asset/Trign/eqT01.html",
                "file:///android_asset/Trign/eqT09.html",
                "file:///android_asset/Trign/eqT02.html",
                "file:///android_asset/Trign/eqT03.html",
                "file:///android_asset/Trign/eqT04.html",
                "file:///android_asset/Trign/eqT05.html",
                "file:///android_asset/Trign/eqT06.html",
                "file:///android_asset/Trign/eqT07.html",
                "file:///android_asset/Trign/eqT10.html",
                "file:///android_asset/Trign/eqT11.html",
                "file:///android_asset/Trign/eqT12.html",

                "file:///android_asset/Lapla/eqL01.html",
                "file:///android_asset/Lapla/eqL02.html",



                "file:///android_asset/Series/eqS06.html",
                "file:///android_asset/Four/eqFour01.html",
                "file:///android_asset/Four/eqFour02.html",

                "file:///android_asset/Series/eqS01.html",
                "file:///android_asset/Series/eqS02.html",
                "file:///android_asset/Series/eqS03.html",
                "file:///android_asset/Series/eqS04.html",
                "file:///android_asset/Series/eqS05.html",
                "file:///android_asset/Inter/eqIN01.html",
                "file:///android_asset/Inter/eqIN02.html",
                "file:///android_asset/Inter/eqIN03.html",
                "file:///android_asset/Inter/eqIN04.html",

                "file:///android_asset/VectCal/eqVC01.html",

                "file:///android_asset/Prob/eqP01.html",
                "file:///android_asset/Prob/eqP02.html",
                "file:///android_asset/Prob/eqP03.html",
                "file:///android_asset/Prob/eqP04.html",
                "file:///android_asset/Prob/eqP05.html",
                "file:///android_asset/Prob/eqP06.html",

                "file:///android_asset/beta/eqBeta01.html",
                "file:///android_asset/beta/eqBeta02.html",
                "file:///android_asset/beta/eqBeta03.html",

                "file:///android_asset/zTrans/eqZT01.html",
                "file:///android_asset/zTrans/eqZT02.html"};
        //Main inserting data in table from array variable mname and murl to dbhelper insert data method.
        for (int i = 0; i < mname.length; i++) {
            // The bound is mname.length, so a murl or isfav shorter than mname throws
            // ArrayIndexOutOfBoundsException partway, after earlier rows are already inserted, and
            // extra trailing entries in them are ignored. All three arrays hold 73 entries.
            db.insertData(mname[i], murl[i], isfav[i]);
        }
        // Set only after every insert finishes; if one throws, this static flag on MainActivity
        // keeps its previous value.
        MainActivity.default_fav = false;
    }
}
