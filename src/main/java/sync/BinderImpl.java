/*
 * Authenticator for an account type that holds no credentials or tokens: all seven
 * AbstractAccountAuthenticator callbacks throw UnsupportedOperationException without looking at
 * their arguments, so no path here creates, checks or alters an account.
 */
package sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

// BinderService's account authenticator (getIBinder() is the base class's): the account only carries the sync,
// so every account operation answers "unsupported"
public final class BinderImpl extends AbstractAccountAuthenticator {
    public BinderImpl(Context context) {
        super(context);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String type) {
        // No property screen is offered, so an edit request from account settings ends in the
        // exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String type, String tokenType, String[] features, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String tokenType, Bundle options) {
        // The account holds no tokens; any token request, whatever tokenType, throws rather than
        // returning a Bundle.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String tokenType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String tokenType, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        // Feature checks throw too, so callers cannot select this account by a feature list.
        throw new UnsupportedOperationException();
    }
}
