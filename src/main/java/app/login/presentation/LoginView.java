/*
 * Login screen callbacks: the login outcome, the server list or its error, the loading indicator,
 * the server layout, and the app-update prompt.
 */
package app.login.presentation;

import app.login.model.ServerData;

import java.util.List;

public interface LoginView {
    
    public void onLoginSuccess();
    public void onLoginError();
	
    public void showServers(List<ServerData> serverList);
    public void showServersError();
	
    public void showLoading();
    public void hideLoading();
    public void showServerLayout();
	
    public void showUpdateAppDialog();

}
