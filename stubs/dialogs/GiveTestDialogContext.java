// Stand-in for an AndroidX DataStore as DelegatingCallbacks implements it: collect(collector, completion)
// gathers its data; getData() = the flow of it.
package dialogs;

import async.Completion;
import callbacks.BackPressCallback;
import streams.DataStream;

public interface GiveTestDialogContext {
    Object collect(BackPressCallback collector, Completion completion);

    DataStream getData();
}
