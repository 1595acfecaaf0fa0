/*
 * Saved state for the suspended ProfileUploader.upload method. The fields keep the resumed result,
 * the state label and the locals that upload needs after it resumes: the request, a profile
 * attribute, two Field2 arrays with a loop index, a client and a measurement system. invokeSuspend
 * stores the result, sets the label's top bit and calls upload again with this continuation.
 */
package app.profile.sync;

import app.coroutines.internal.ResumableContinuation;
import app.event.Channel;
import app.event.Field2;
import app.gender.ProfileAttribute;
import app.reteno.RetenoClient;

import units2.MeasurementSystem;

public final class UnitsContinuation extends ResumableContinuation {

    public Object result;
    public int label;
    public final ProfileUploader owner;
    public ProfileUploader step;
    public Channel.Push request;
    public ProfileAttribute config;
    public Field2[] targets;
    public int index;
    public Field2[] sources;
    public RetenoClient settings;
    public MeasurementSystem unitSystem;

    public UnitsContinuation(ProfileUploader owner, ResumableContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.upload(null, this);
    }
}
