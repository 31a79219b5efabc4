/*
 * Formats cursor columns for list rows bound by a SimpleCursorAdapter, and the mode picks which
 * rows it understands. In mode 0 it turns stored answer indices into option letters and colours
 * the chosen option green or red against the correct one. Modes 2 and 3 turn the row id into a
 * test label. Mode 1 and any other value swap a reminder's alarm icon based on its on text. Views
 * the current mode does not handle are returned as unbound, so the adapter fills them itself.
 */
package app.listeners;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.brisavio.typingspeedtestapp.R;

public final class CursorViewBinder implements SimpleCursorAdapter.ViewBinder{
    /**
     * Fixed at construction and read on every bind, so one binder serves one list layout for its
     * whole life.
     */
    public final int mode;
    public CursorViewBinder(int mode) {
        this.mode = mode;
    }
    /**
     * Called once per mapped view per row. A true result means the view is already filled; false
     * hands it back to the adapter's default text or image binding.
     */
    @Override
    public boolean setViewValue(View view, Cursor cursor, int columnIndex) {


        switch (mode) {
            case 0:
                String qOption;
                // The correct answer column holds an index as text and is shown as a letter: for
                // example, ansT "2" becomes "Option-> C".
                if (view.getId() == R.id.ans) {
                    qOption = cursor.getString(cursor.getColumnIndexOrThrow("ansT"));
                    TextView optionView = (TextView) view;

                    if (qOption.equals("0")) {
                        optionView.setText(String.format("Option-> A"));

                    }
                    else if (qOption.equals("1")) {
                        optionView.setText(String.format("Option-> B"));

                    }
                    else if (qOption.equals("2")) {
                        optionView.setText(String.format("Option-> C"));

                    }
                    else if (qOption.equals("3")) {
                        optionView.setText(String.format("Option-> D"));

                    }


                    // True is returned even when the value is outside 0 to 3. The text is then
                    // left untouched, and the adapter does not bind it either.
                    return true;
                }else if (view.getId() == R.id.idChosenOp) {

                            // Both the chosen and the correct index are read here so that the
                            // colour can show whether the pick was right.
                            qOption = cursor.getString(cursor.getColumnIndexOrThrow("qChosenOp"));
                            String ansT = cursor.getString(cursor.getColumnIndexOrThrow("ansT"));
                            TextView optionView = (TextView) view;

                            if (qOption.equals("0")) {
                               optionView.setText(String.format("Option-> A"));
                               // The match is a plain string compare: qChosenOp "1" with ansT "1"
                               // shows "Option-> B" on green, while ansT "3" gives the same text
                               // on red.
                               if (qOption.equals(ansT)){
                                // parseColor throws on a malformed colour string. Catching it
                                // prints a trace and leaves the background as it was, instead of
                                // failing the bind.
                                try{
                                    optionView.setBackgroundColor(Color.parseColor("#498D23")); // Green
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                } else {
                                try{
                                    optionView.setBackgroundColor(Color.parseColor("#C74F42")); // Red
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                }

                            }
                            else if (qOption.equals("1")) {
                                optionView.setText(String.format("Option-> B"));
                                if (qOption.equals(ansT)) {
                                    try{
                                        optionView.setBackgroundColor(Color.parseColor("#498D23")); // Green
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else {
                                    try{
                                        optionView.setBackgroundColor(Color.parseColor("#C74F42")); // Red
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            else if (qOption.equals("2")) {
                                optionView.setText(String.format("Option-> C"));
                                if (qOption.equals(ansT)) {
                                    try{
                                        optionView.setBackgroundColor(Color.parseColor("#498D23")); // Green
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else {
                                    try{
                                        optionView.setBackgroundColor(Color.parseColor("#C74F42")); // Red
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            else if (qOption.equals("3")) {
                                optionView.setText(String.format("Option-> D"));
                                if (qOption.equals(ansT)) {
                                    try{
                                        optionView.setBackgroundColor(Color.parseColor("#498D23")); // Green
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else {
                                    try{
                                        optionView.setBackgroundColor(Color.parseColor("#C74F42")); // Red
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            else{
                                // Any chosen value other than "0" to "3" is treated as an
                                // unanswered question and gets a neutral grey.
                                optionView.setText(String.format("Not answered"));
                                try{
                                    optionView.setBackgroundColor(Color.parseColor("#9A9393")); // Grey
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                    return true;
                }
                // Every other view in mode 0 falls back to the adapter's default binding.
                return false;

            case 1:
                // The icon follows the isOn column by exact text match. A null value or any other
                // text, including a difference in case, selects the plain alarm icon.
                if (view.getId() == R.id.rIcon) {
                    ImageView rIcon = (ImageView) view;

                    String isOnT = cursor.getString(cursor.getColumnIndexOrThrow("isOn"));

                    if (isOnT != null && isOnT.equals("This reminder is: ON")) {
                        rIcon.setImageResource(R.drawable.ic_reminder_alarm_green_24);
                    } else {
                        rIcon.setImageResource(R.drawable.ic_reminder_alarm_24);
                    }


                    return true;
                }
                return false;

            // The _id value is inserted into a label, so an id of 7 reads "Test 7:". Mode 3
            // repeats this binding unchanged.
            case 2:
                if (view.getId() == R.id.id) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    TextView idText = (TextView) view;

                    idText.setText(String.format("Test %s:", id));

                    return true;
                }
                return false;


            case 3:
                 if (view.getId() == R.id.id) {
                     String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                     TextView idText = (TextView) view;

                     idText.setText(String.format("Test %s:", id));

                     return true;
                 }
                 return false;

            // Every mode other than 0, 2 and 3 repeats the reminder icon binding of mode 1.
            default:
                if (view.getId() == R.id.rIcon) {
                    ImageView rIcon = (ImageView) view;
                    String isOnT = cursor.getString(cursor.getColumnIndexOrThrow("isOn"));

                    if (isOnT != null && isOnT.equals("This reminder is: ON")) {
                        rIcon.setImageResource(R.drawable.ic_reminder_alarm_green_24);
                    } else {
                        rIcon.setImageResource(R.drawable.ic_reminder_alarm_24);
                    }
                    return true;
                }
                return false;




        }
    }
}
