/*
 * Implements zziq by forwarding every method to the wrapped zzee, passing arguments unchanged and
 * returning its result. The names on the two sides differ, for example zzg calls zzh and zzu calls
 * zzB, so a change to either interface must keep this mapping in step. No state is held besides
 * the delegate.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzhk;
import com.google.android.gms.measurement.internal.zzhl;
import com.google.android.gms.measurement.internal.zziq;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zziq {

    /**
     * Each method dereferences it directly, so it must be non-null.
     */
    public final zzee delegate;

    public MeasurementDelegate(zzee zzee) {
        this.delegate = zzee;
    }

    @Override
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    public final Object zzg(int i) {
        // The int argument is passed through as is, and the returned Object is not inspected.
        return this.delegate.zzh(i);
    }

    @Override
    public final String zzh() {
        return this.delegate.zzl();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzm();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzn();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzo();
    }

    @Override
    public final List zzm(String str, String str2) {
        return this.delegate.zzp(str, str2);
    }

    /**
     * The boolean flag goes through unchanged along with both strings.
     */
    @Override
    public final Map zzo(String str, String str2, boolean z) {
        return this.delegate.zzq(str, str2, z);
    }

    @Override
    public final void zzp(String str) {
        this.delegate.zzu(str);
    }

    @Override
    public final void zzq(String str, String str2, Bundle bundle) {
        this.delegate.zzv(str, str2, bundle);
    }

    @Override
    public final void zzr(String str) {
        this.delegate.zzw(str);
    }

    @Override
    public final void zzs(String str, String str2, Bundle bundle) {
        this.delegate.zzy(str, str2, bundle);
    }

    /**
     * This is the only forwarded method that takes a long, and it is passed after the bundle,
     * matching zzz's parameter order.
     */
    @Override
    public final void zzt(String str, String str2, Bundle bundle, long j) {
        this.delegate.zzz(str, str2, bundle, j);
    }

    @Override
    public final void zzu(zzhl zzhl) {
        this.delegate.zzB(zzhl);
    }

    @Override
    public final void zzv(Bundle bundle) {
        this.delegate.zzD(bundle);
    }

    @Override
    public final void zzw(zzhk zzhk) {
        this.delegate.zzJ(zzhk);
    }

    @Override
    public final void zzx(zzhl zzhl) {
        this.delegate.zzO(zzhl);
    }
}
