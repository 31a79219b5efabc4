package utils;

import app.util.AppHelpers;

/**
 * The name QuizMenuClickHandler gives app.util.AppHelpers; startBuilder is its concatThree.
 */
public abstract class AppUtils extends AppHelpers {

    public static StringBuilder startBuilder(String first, String second, String third) {
        return concatThree(first, second, third);
    }
}
