#!/usr/bin/env python3
"""Stand-in for the app's API server, which can't be had here: answers only the endpoints the app
calls, from in-memory state seeded by seed*.json beside this file. The endpoints of each group of
screens live in a routes_*.py beside this file, which this one loads. Every answer is
{"code": 0 | error code, "msg": text, "data": ...}; the login token travels in the "token" header.
Start: python3 stubs/server/api_server.py [port]   (default 8080, loopback only)."""
import cgi, glob, importlib, io, json, os, sys, uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
DB = {}
for seed in sorted(glob.glob(os.path.join(HERE, "seed*.json"))):
    with open(seed, encoding="utf-8") as f:
        DB.update(json.load(f))
SESSIONS = {}  # token -> user id
CODES = {}     # phone -> verification code (stands in for the SMS gateway: printed to this console)
ROUTES = {}


def route(path):
    def wrap(fn):
        ROUTES[path] = fn
        return fn
    return wrap


def ok(data=None, msg="ok", **extra):
    return dict(code=0, msg=msg, data=data, **extra)


def fail(msg, code=1):
    return dict(code=code, msg=msg, data=None)


def user_of(req):
    uid = SESSIONS.get(req["token"])
    return next((u for u in DB["users"] if u["id"] == uid), None)


def absolute(req, path):
    """A path of this server as the full URL that the app asked for it by."""
    return path if "://" in path else "http://%s%s" % (req["host"], path)


def keep(req, upload):
    """Keeps an uploaded (file name, bytes) and serves the bytes at the URL returned, as the images are."""
    name, data = upload
    path = "/uploads/%s%s" % (uuid.uuid4().hex, os.path.splitext(name)[1])
    ROUTES[path] = lambda req: data
    return absolute(req, path)


def login_required(fn):
    def wrap(req):
        user = user_of(req)
        return fn(req, user) if user else fail("请先登录", 403)
    return wrap


def public_user(u):
    return {k: v for k, v in u.items() if k != "password"}


@route("/common/app/version")
def version(req):
    return ok(DB["version"])


@route("/customer/login")
def login(req):
    p = req["params"]
    user = next((u for u in DB["users"] if u["phone"] == p.get("phone")), None)
    if user is None or user["password"] != p.get("passwd"):
        return fail("手机号或密码错误")
    token = uuid.uuid4().hex
    SESSIONS[token] = user["id"]
    return ok(dict(public_user(user), cookie=token))


class Handler(BaseHTTPRequestHandler):
    def _serve(self):
        url = urlparse(self.path)
        params = {k: v[-1] for k, v in parse_qs(url.query).items()}
        files = {}
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        ctype = self.headers.get("Content-Type", "")
        if body and ctype.startswith("application/json"):
            params.update(json.loads(body.decode("utf-8")))
        elif body and ctype.startswith("multipart/form-data"):
            form = cgi.FieldStorage(fp=io.BytesIO(body), headers=self.headers,
                                    environ={"REQUEST_METHOD": "POST", "CONTENT_TYPE": ctype})
            for key in form.keys():
                for item in (form[key] if isinstance(form[key], list) else [form[key]]):
                    if item.filename:
                        files.setdefault(key, []).append((item.filename, item.value))
                    else:
                        params[key] = item.value
        elif body:
            params.update({k: v[-1] for k, v in parse_qs(body.decode("utf-8")).items()})
        handler = ROUTES.get(url.path.rstrip("/") or "/")
        if handler is None:
            self._send(404, fail("no such endpoint: " + url.path, 404))
            return
        req = dict(params=params, files=files, token=self.headers.get("token", ""), host=self.headers.get("Host", ""))
        self._send(200, handler(req))

    def _send(self, status, obj):
        data = json.dumps(obj, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_GET = do_POST = do_PUT = do_DELETE = _serve


if __name__ == "__main__":
    sys.modules["api_server"] = sys.modules[__name__]
    sys.path.insert(0, HERE)
    for module in sorted(glob.glob(os.path.join(HERE, "routes_*.py"))):
        importlib.import_module(os.path.basename(module)[:-3])
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("API server stand-in on http://127.0.0.1:%d" % port, flush=True)
    server.serve_forever()
