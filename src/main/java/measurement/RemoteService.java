/*
 * The measurement service in another process.
 */
package measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface RemoteService {

    String getAppInstanceId(AppInfo app) throws RemoteException;

    void setDefaultEventParameters(AppInfo app, Bundle parameters) throws RemoteException;
}
