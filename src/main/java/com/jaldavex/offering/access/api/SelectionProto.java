package com.jaldavex.offering.access.api;
import com.google.protobuf.Descriptors;
import com.google.protobuf.RuntimeVersion;

public abstract class SelectionProto {

    public interface SelectionOrBuilder extends
            com.google.protobuf.k1_2 {

        AccessApiProto.ErrorInfo getContext();

        boolean hasContext();
    }

    private static Descriptors.g_2 descriptor;
    private static final Descriptors.b_2
            requestDescriptor;
    private static final com.google.protobuf.h0_2.g_2
            requestFieldAccessorTable;
    private static final Descriptors.b_2
            responseDescriptor;
    private static final com.google.protobuf.h0_2.g_2
            responseFieldAccessorTable;
    private static final Descriptors.b_2
            notificationsDescriptor;
    private static final com.google.protobuf.h0_2.g_2
            notificationsFieldAccessorTable;
    private static final Descriptors.b_2
            notificationDescriptor;
    private static final com.google.protobuf.h0_2.g_2
            notificationFieldAccessorTable;
    private static final Descriptors.b_2
            selectionNotificationDescriptor;
    private static final com.google.protobuf.h0_2.g_2
            selectionNotificationFieldAccessorTable;
    private static final Descriptors.b_2
            mycombiNotificationDescriptor;
    private static final com.google.protobuf.h0_2.g_2
            mycombiNotificationFieldAccessorTable;
    private static final Descriptors.b_2
            matchSelectionsDescriptor;
    private static final com.google.protobuf.h0_2.g_2
            matchSelectionsFieldAccessorTable;
    private static final Descriptors.b_2
            selectionKeyDescriptor;
    private static final com.google.protobuf.h0_2.g_2
            selectionKeyFieldAccessorTable;
    private static final Descriptors.b_2
            selectionsDescriptor;
    private static final com.google.protobuf.h0_2.g_2
            selectionsFieldAccessorTable;
    private static final Descriptors.b_2
            selectionDescriptor;
    private static final com.google.protobuf.h0_2.g_2
            selectionFieldAccessorTable;
    private static final Descriptors.b_2
            selectionDetailDescriptor;
    private static final com.google.protobuf.h0_2.g_2
            selectionDetailFieldAccessorTable;
    private static final Descriptors.b_2
            oddsResponseDescriptor;
    private static final com.google.protobuf.h0_2.g_2
            oddsResponseFieldAccessorTable;

    // Builds the file descriptor, then one field accessor table per message type, in declaration order.
    static {
        RuntimeVersion.b(RuntimeVersion.a_2.PUBLIC, 4, 26, 0, "", SelectionProto.class.getName());
        String[] descriptorData = {""};
        Descriptors.g_2[] dependencies =
            {OfferingAccessProto.getDescriptor(), AccessApiProto.getDescriptor()};

        descriptor = Descriptors.g_2.C(descriptorData, dependencies);
        Descriptors.b_2 root = getDescriptor().z().get(0);
        requestDescriptor = root;
        String[] requestNames = {"Payload", "Language"};
        requestFieldAccessorTable =
              new com.google.protobuf.h0_2.g_2(requestDescriptor, requestNames);

        root = getDescriptor().z().get(1);
        responseDescriptor = root;
        String[] responseNames = {"Payload", "Notifications", "Response"};
        responseFieldAccessorTable = new com.google.protobuf.h0_2.g_2(responseDescriptor, responseNames);

        root = getDescriptor().z().get(2);
        notificationsDescriptor = root;
        String[] notificationsNames = {"Notifications"};
        notificationsFieldAccessorTable = new com.google.protobuf.h0_2.g_2(notificationsDescriptor, notificationsNames);

        root = getDescriptor().z().get(3);
        notificationDescriptor = root;
        String[] notificationNames = {"SelectionNotification", "MycombiNotification", "Notification"};
        notificationFieldAccessorTable = new com.google.protobuf.h0_2.g_2(notificationDescriptor, notificationNames);

        root = getDescriptor().z().get(4);
        selectionNotificationDescriptor = root;
        String[] selectionNotificationNames = {"MarketId", "SelectionId", "Odds", "Status", "MatchId", "IsLive"};
        selectionNotificationFieldAccessorTable = new com.google.protobuf.h0_2.g_2(selectionNotificationDescriptor, selectionNotificationNames);

        root = getDescriptor().z().get(5);
        mycombiNotificationDescriptor = root;
        String[] mycombiNotificationNames = {"MatchId", "Odds", "Selections", "Error", ""};
        mycombiNotificationFieldAccessorTable = new com.google.protobuf.h0_2.g_2(mycombiNotificationDescriptor, mycombiNotificationNames);

        root = getDescriptor().z().get(6);
        matchSelectionsDescriptor = root;
        String[] matchSelectionsNames = {"MatchId", "Selections"};
        matchSelectionsFieldAccessorTable = new com.google.protobuf.h0_2.g_2(matchSelectionsDescriptor, matchSelectionsNames);

        root = getDescriptor().z().get(7);
        selectionKeyDescriptor = root;
        String[] selectionKeyNames = {"SelectionId", "MarketId"};
        selectionKeyFieldAccessorTable = new com.google.protobuf.h0_2.g_2(selectionKeyDescriptor, selectionKeyNames);

        root = getDescriptor().z().get(8);
        selectionsDescriptor = root;
        String[] selectionsNames = {"Selections", "ComboSelections", "SuggestedSelection"};
        selectionsFieldAccessorTable = new com.google.protobuf.h0_2.g_2(selectionsDescriptor, selectionsNames);

        root = getDescriptor().z().get(9);
        selectionDescriptor = root;
        String[] selectionNames = {"MatchId", "MarketId", "SelectionId", "Odds", "Status", "IsBoosted", "IsLive", "IsCashoutable", "IsEligibleBoost", "SuperSubDuration", "Keys", "IsSingleOnly", "MarketName"};
        selectionFieldAccessorTable = new com.google.protobuf.h0_2.g_2(selectionDescriptor, selectionNames);

        root = getDescriptor().z().get(10);
        selectionDetailDescriptor = root;
        String[] selectionDetailNames = {"Selection", "MarketName", "SelectionName", "SportCode", "CompetitionId", "IsCashoutable", "IsEligibleBoost", "IsPelladexCompatible", "IsOutright", "Keys", ""};
        selectionDetailFieldAccessorTable = new com.google.protobuf.h0_2.g_2(selectionDetailDescriptor, selectionDetailNames);

        root = getDescriptor().z().get(11);
        oddsResponseDescriptor = root;
        String[] oddsResponseNames = {"MatchId", "Odds", "Selections", "Error", ""};
        oddsResponseFieldAccessorTable = new com.google.protobuf.h0_2.g_2(oddsResponseDescriptor, oddsResponseNames);

        descriptor.E();
        OfferingAccessProto.getDescriptor();
        AccessApiProto.getDescriptor();
    }

    static Descriptors.b_2 getNotificationDescriptor() { return notificationDescriptor; }
    static com.google.protobuf.h0_2.g_2 getNotificationFieldAccessorTable() { return notificationFieldAccessorTable; }
    static Descriptors.b_2 getSelectionKeyDescriptor() { return selectionKeyDescriptor; }
    static com.google.protobuf.h0_2.g_2 getSelectionKeyFieldAccessorTable() { return selectionKeyFieldAccessorTable; }
    static Descriptors.b_2 getMatchSelectionsDescriptor() { return matchSelectionsDescriptor; }
    static com.google.protobuf.h0_2.g_2 getMatchSelectionsFieldAccessorTable() { return matchSelectionsFieldAccessorTable; }
    static Descriptors.b_2 getSelectionsDescriptor() { return selectionsDescriptor; }
    static com.google.protobuf.h0_2.g_2 getSelectionsFieldAccessorTable() { return selectionsFieldAccessorTable; }
    static Descriptors.b_2 getSelectionDescriptor() { return selectionDescriptor; }
    static com.google.protobuf.h0_2.g_2 getSelectionFieldAccessorTable() { return selectionFieldAccessorTable; }
    static Descriptors.b_2 getRequestDescriptor() { return requestDescriptor; }
    static com.google.protobuf.h0_2.g_2 getRequestFieldAccessorTable() { return requestFieldAccessorTable; }
    static Descriptors.b_2 getResponseDescriptor() { return responseDescriptor; }
    static com.google.protobuf.h0_2.g_2 getResponseFieldAccessorTable() { return responseFieldAccessorTable; }
    static Descriptors.b_2 getSelectionDetailDescriptor() { return selectionDetailDescriptor; }
    static com.google.protobuf.h0_2.g_2 getSelectionDetailFieldAccessorTable() { return selectionDetailFieldAccessorTable; }
    static Descriptors.b_2 getOddsResponseDescriptor() { return oddsResponseDescriptor; }
    static com.google.protobuf.h0_2.g_2 getOddsResponseFieldAccessorTable() { return oddsResponseFieldAccessorTable; }
    static Descriptors.b_2 getNotificationsDescriptor() { return notificationsDescriptor; }
    static com.google.protobuf.h0_2.g_2 getNotificationsFieldAccessorTable() { return notificationsFieldAccessorTable; }
    static Descriptors.b_2 getSelectionNotificationDescriptor() { return selectionNotificationDescriptor; }
    static com.google.protobuf.h0_2.g_2 getSelectionNotificationFieldAccessorTable() { return selectionNotificationFieldAccessorTable; }
    static Descriptors.b_2 getMycombiNotificationDescriptor() { return mycombiNotificationDescriptor; }
    static com.google.protobuf.h0_2.g_2 getMycombiNotificationFieldAccessorTable() { return mycombiNotificationFieldAccessorTable; }

    public static Descriptors.g_2 getDescriptor() { return descriptor; }
}
