// Stand-in for the emoji2 EmojiEditableFactory: instance = the one factory (made under LOCK);
// changeWatcherClass = DynamicLayout's ChangeWatcher class, when found.
package textinput;

import android.text.Editable;

public final class WatcherEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile WatcherEditableFactory instance;
    public static Class<?> changeWatcherClass;
}
