// Stand-in for a number-format setting holder: the decimal separator of the default locale's number format.
package format;

public final class DecimalConfig {
    public char decimalSeparator = '.';
}
