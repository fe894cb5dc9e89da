package unnamed;

import org.signal.libsignal.internal.Native;
import org.signal.libsignal.messagebackup.BackupKey;

/** Stands in for the shrunk name of libsignal AccountEntropyPool's lambda$deriveBackupKey$1: b derives the backup key. */
public final class AccountEntropyPool {
    private AccountEntropyPool() {
    }

    public static BackupKey b(String accountEntropy) {
        return LibsignalLambda.run(() -> new BackupKey(Native.AccountEntropyPool_DeriveBackupKey(accountEntropy)));
    }
}
