// Stand-in for an AndroidX DataStore: data = the flow of its data; update(request, completion) applies an
// update request.
package holders;

import async.Completion;
import streams.DataStream;
import updates.UpdateRequest;

public abstract class ScreenHolder {
    public DataStream data;

    public abstract Object update(UpdateRequest request, Completion completion);
}
