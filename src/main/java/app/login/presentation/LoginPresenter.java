/*
 * Contract for the login screen presenter: loading servers, handling a selected server, and
 * attaching or detaching the view.
 */
package app.login.presentation;

import app.login.model.ServerData;

public interface LoginPresenter {
    
    public void loadServers();
	
    public void onServerSelected(ServerData serverData);
	
    public void attachView(LoginView serverActivity);
    public void detachView();
	
}
